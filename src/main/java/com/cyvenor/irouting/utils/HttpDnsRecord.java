/*
 * Holds one resolved server address for a domain with its score, carrier, network type and
 * round-trip time, and serializes it to JSON for reporting. Both serializers add the shared device
 * and location values from HttpDnsConfig2, so those values must be set before serializing if they
 * are to be reported. HttpDnsStatRecord extends this record and overrides both serializers.
 */
package com.cyvenor.irouting.utils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * 服务器ip实体类
 */

public class HttpDnsRecord {
  public String domain = ""; // 域名
  public String ip = ""; // ip地址
  public String carrier = ""; // 移动运营商
  public String netType = ""; // 网络类型
  public String rtt = "-1"; // 往返时长
  public float grade = 0f; // 系统对服务器的评分
  public long createTime = 0; // 创建时间

  public HttpDnsRecord() {
    // Creation time is in whole Unix seconds; for example, 12345678 ms gives 12345.
    createTime = System.currentTimeMillis() / 1000;
  }

  public String toJsonString() {
    JSONStringer json = new JSONStringer();
    try {
      json.object()
          .key("domain").value(domain)
          .key("ip").value(ip)
          .key("grade").value(grade)
          .key("create").value(createTime)
          .key("ver").value(HttpDnsConfig2.version)
          .key("imei").value(HttpDnsConfig2.imei)
          .key("city").value(HttpDnsConfig2.city)
          .key("prov").value(HttpDnsConfig2.province)
          .key("nt").value(HttpDnsConfig2.netTypeName)
          .endObject();
    } catch (JSONException e) {
      e.printStackTrace();
      return "{}";
    }

    return json.toString();
  }

  public JSONObject toJsonObject() {
    JSONObject json = new JSONObject();
    try {
      json.put("s", grade);
      json.put("ip", ip);
      // rtt is text, so it is parsed here, and the default "-1" gives -1. A non-numeric rtt throws
      // NumberFormatException, which the catch does not match, but the return in finally discards
      // it and the object comes back holding only s and ip.
      json.put("rtt", Integer.valueOf(rtt));
      json.put("create", createTime);
      json.put("ver", HttpDnsConfig2.version);
      json.put("imei", HttpDnsConfig2.imei);
      json.put("city", HttpDnsConfig2.city);
      json.put("prov", HttpDnsConfig2.province);
      json.put("nt", HttpDnsConfig2.netTypeName);
    } catch (JSONException e) {
      e.printStackTrace();
    } finally {
      return json;
    }
  }

  @Override
  public String toString() {
    String str = "*\n";
    str += "-- 服务器ip = " + ip + "\n";
    str += "-- 域名 = " + domain + "\n";
    str += "-- 运营商 = " + carrier + "\n";
    str += "-- 网络类型 = " + netType + "\n";
    str += "-- 系统对服务器的评分 = " + grade + "\n";
    str += "\n";
    LogUtil2.log("[httpdns-v1.0.7]", "str : " + str);
    // The labelled text above goes only to the log; the value returned is the compact JSON from
    // toJsonString.
    return toJsonString();
  }
}
