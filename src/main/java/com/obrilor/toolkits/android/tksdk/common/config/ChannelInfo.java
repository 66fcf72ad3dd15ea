/*
 * Holds a client's channel identity: the channel id and udid as given, their derived forms, the
 * client type and a logging flag. Instances come only from create, which derives the channel id
 * and udid through ClientInfo helpers, so raw and derived values always stay paired. Only the
 * logging flag can change after creation.
 */
package com.obrilor.toolkits.android.tksdk.common.config;

import androidx.annotation.NonNull;

import com.obrilor.toolkits.android.tksdk.common.model.client.ClientInfo;

@SuppressWarnings("unused")
public class ChannelInfo {

  /**
   * Not final, so setLoggable can change it after creation.
   */
  private boolean loggable;

  private final @NonNull String udid;
  private final @NonNull String channelId;
  private final @NonNull String originUdid;
  private final @NonNull String originChannelId;
  private final @NonNull String client;

  private ChannelInfo(@NonNull String originChannelId, @NonNull String channelId, @NonNull String client, @NonNull String originUdid, @NonNull String udid, boolean loggable) {
    this.channelId = channelId;
    this.originChannelId = originChannelId;
    this.udid = udid;
    this.originUdid = originUdid;
    this.client = client;
    this.loggable = loggable;
  }

  public static ChannelInfo create(@NonNull String originChannelId, @NonNull String client, @NonNull String originUdid, boolean loggable) {
    // Derived forms are computed once here and the raw inputs are kept beside them, because
    // ReportRequest sends both the origin and the derived udid.
    @NonNull String channelId = ClientInfo.namePrefixed(null, originChannelId);
    @NonNull String udid = ClientInfo.prefixed(originUdid, originChannelId);
    ChannelInfo channelInfo = new ChannelInfo(originChannelId, channelId, client, originUdid, udid, loggable);
    return channelInfo;
  }

  @NonNull
  @Override
  public String toString() {
    // Labels the derived udid as fudid.
    return String.format("channelId: %s, origin_channelId: %s, fudid: %s, origin_udid: %s, client: %s, loggable: %s",
        channelId, originChannelId, udid, originUdid, client, loggable);

  }

  public static boolean isTvClient(String client) {
    // Case-insensitive match, so "TV" counts too; a null client returns false.
    return "tv".equalsIgnoreCase(client);
  }

  //---------------------------------------- getter ----------------------------------------

  public @NonNull String getClient() {
    return client;
  }

  public @NonNull String getUdid() {
    return udid;
  }

  public @NonNull String getOriginUdid() {
    return originUdid;
  }

  public boolean isLoggable() {
    return loggable;
  }

  public boolean isTv() {
    return ChannelInfo.isTvClient(getClient());
  }

  public @NonNull String getChannelId() {
    return channelId;
  }

  //---------------------------------------- setter ----------------------------------------

  public void setLoggable(boolean loggable) {
    this.loggable = loggable;
  }
}
