/*
 * Immutable value pairing a package name with a list of URLs and an integer type. The package name
 * also serves as its download key.
 */
package com.ixtavio.ca.core.innerapi.provider;

import com.ixtavio.feed.api.params.DownloadTrack;

import java.util.List;

public class DownloadTrackImpl extends DownloadTrack {

  private final int type;

  private final String packageName;

  /**
   * Held as the same list object the caller passed, so later changes to that list show through
   * getUrls.
   */
  private final List<String> urls;

  public DownloadTrackImpl(int type, String packageName, List<String> urls) {
    this.type = type;
    this.packageName = packageName;
    this.urls = urls;
  }

  /**
   * Defaults type to 0.
   */
  public DownloadTrackImpl(String packageName, List<String> urls) {
    this(0, packageName, urls);
  }

  /**
   * Same value as getPackageName, matching how DownloadInfoImpl keys downloads by package.
   */
  @Override
  public String getDownloadKey() {
    return packageName;
  }

  @Override
  public String getPackageName() {
    return packageName;
  }

  @Override
  public int getType() {
    return type;
  }

  @Override
  public List<String> getUrls() {
    return urls;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("DownloadTrackImpl{");
    sb.append("type=").append(type);
    sb.append(", packageName='").append(packageName).append('\'');
    sb.append(", urls=").append(urls);
    sb.append('}');
    return sb.toString();
  }
}
