/*
 * Immutable identity of a module: its package, name and version. Name and version are checked with
 * checkNotEmpty, and an empty package falls back to a fixed default.
 */
package com.obrilor.toolkits.android.tksdk.common.config;

import androidx.annotation.NonNull;

import com.obrilor.toolkits.android.tksdk.common.text.StringUtils2;

public final class AppInfo2 {

  public final String packageName;
  public final String name;
  public final String version;

  /**
   * @param pkg     模块包名
   * @param version 模块版本
   */
  public AppInfo2(String pkg, String name, String version) {
    StringUtils2.checkNotEmpty(name);
    StringUtils2.checkNotEmpty(version);
    this.packageName = StringUtils2.defaultIfEmpty(pkg, "com.obrilor.toolkits.android");
    this.name = name;
    this.version = version;
  }

  @NonNull
  @Override
  public String toString() {
    // Produces package:name:version, e.g. com.obrilor.toolkits.android:core:1.0.
    return String.format("%s:%s:%s", packageName, name, version);
  }
}
