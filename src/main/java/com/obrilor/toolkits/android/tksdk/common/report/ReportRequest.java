/*
 * Builds one statistics report as a URL query and sends it with a ping. Callers set the event and
 * config version, then call send. send takes the module versions and channel identity from its
 * arguments and logs through the engine's tracker whether the ping succeeded. Parameters that were
 * never set are sent as empty strings.
 */
package com.obrilor.toolkits.android.tksdk.common.report;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrilor.toolkits.android.tksdk.common.ServerProbe;
import com.obrilor.toolkits.android.tksdk.common.config.ChannelInfo;
import com.obrilor.toolkits.android.tksdk.common.model.client.ClientInfo;
import com.obrilor.toolkits.android.tksdk.common.text.StringUtils2;
import com.obrilor.toolkits.android.tksdk.engine.SdkEngine;

import java.util.Locale;

@SuppressWarnings({"RedundantSuppression", "unused"})
public class ReportRequest {

  private @NonNull String connectStatus = "";
  private @NonNull String extra = "";
  private @NonNull String eventCode = "";
  private @NonNull String defaultCacheDetail = "";
  private @NonNull String configVersion = "";
  private @NonNull String workDetail = "";
  private @NonNull String updateDetail = "";
  // When null, the URL uses defaultCacheDetail instead.
  private final @Nullable DetailProvider cacheDetailProvider;

  public ReportRequest() {
    this(null);
  }

  public ReportRequest(@Nullable DetailProvider cacheDetailProvider) {
    this.cacheDetailProvider = cacheDetailProvider;
  }

  public ReportRequest setEvent(ReportEvent event) {
    // For example, EngineWorkComplete is sent as update=6000.
    eventCode = String.valueOf(event.value);
    return this;
  }

  @SuppressLint("MissingPermission")
  public void send(SdkEngine engine, @Nullable ClientInfo.SdkInfo oldModule, @Nullable ClientInfo.SdkInfo newModule) {
    // A null engine sends nothing and logs nothing.
    if (engine == null) {
      return;
    }
    // A missing module gives an empty fver or gver value.
    final String fver = oldModule == null ? "" : oldModule.version;
    final String gver = newModule == null ? "" : newModule.version;

    String url = buildUrl(engine.config.name, fver, gver, engine.options);
    boolean ok = ServerProbe.ping(url);
    engine.tracker.logFormat("report %s: %s", ok ? "success" : "failed", url);
  }

  private String buildUrl(String name, String fver, String gver, ChannelInfo channelInfo) {
    // The provider is asked again each time a URL is built.
    String cdetail = cacheDetailProvider == null ? defaultCacheDetail : cacheDetailProvider.getDetail();
    // oguid carries the origin udid, guid the derived udid and cid the derived channel id.
    return String.format(Locale.getDefault(), "http://stat.example/tools/garden?" +
            "name=%s&fver=%s&gver=%s&client=%s&oguid=%s&guid=%s" +
            "&connect=%s&update=%s&configver=%s&updatedetail=%s&workdetail=%s" +
            "&cid=%s&cdetail=%s&ext=%s",
        name, fver, gver, channelInfo.getClient(), channelInfo.getOriginUdid(), channelInfo.getUdid(),
        connectStatus, eventCode, configVersion, updateDetail, workDetail,
        channelInfo.getChannelId(), cdetail, extra);
  }

  public ReportRequest setConfigVersion(@NonNull String configVersion) {
    // Stored after StringUtils2.normalize, not as passed.
    this.configVersion = StringUtils2.normalize(configVersion);
    return this;
  }
}
