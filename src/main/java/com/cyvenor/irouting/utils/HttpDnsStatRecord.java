/*
 * Extends the server record with a probe type, a port, success and error counts, a split of
 * round-trip time into DNS, connect, ping and other parts, and an error code, and writes them
 * under report keys such as url, sp and err_num. The two serializers differ: toJsonString leaves
 * out create, toJsonObject includes it, and neither writes grade. expireTime and priority appear
 * only in the logged text of toString.
 */
package com.cyvenor.irouting.utils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class HttpDnsStatRecord extends HttpDnsRecord {
  public String type;
  public int port = -1;
  public String expireTime = "0"; // 过期时间
  public String priority = "0"; // 优先级
  public long successCount = 0; // 历史成功次数
  public long errorCount = 0; // 历史错误次数

  // 耗时相关属性
  public long dnsRtt = 0;
  public long connRtt = 0;
  public long pingRtt = 0;
  public long otherRtt = 0;

  public int errorCode = 0;

  /**
   * super() stamps createTime in seconds before type is stored.
   */
  public HttpDnsStatRecord(String type) {
    super();
    this.type = type;
  }

  @Override
  public String toJsonString() {
    JSONStringer json = new JSONStringer();
    try {
      // rtt is parsed inside the chain; a non-numeric value throws NumberFormatException out of
      // this method, since only JSONException is caught, while the default "-1" is written as -1.
      json.object()
          .key("type").value(type)
          .key("url").value(domain)
          .key("ip").value(ip)
          .key("port").value(port)
          .key("sp").value(carrier)
          .key("nettype").value(netType)
          .key("rtt").value(Integer.parseInt(rtt))
          .key("success_num").value(successCount)
          .key("err_num").value(errorCount)
          .key("dns_rtt").value(dnsRtt)
          .key("conn_rtt").value(connRtt)
          .key("ping_rtt").value(pingRtt)
          .key("other_rtt").value(otherRtt)
          .key("err_code").value(errorCode)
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

  @Override
  public JSONObject toJsonObject() {
    JSONObject json = new JSONObject();
    try {
      json.put("type", type);
      json.put("url", domain);
      json.put("ip", ip);
      json.put("port", port);
      json.put("sp", carrier);
      json.put("nettype", netType);
      json.put("success_num", successCount);
      json.put("err_num", errorCount);
      // A non-numeric rtt stops the method here, and the return in finally swallows the exception.
      // The object then holds only type through err_num, and the dns, conn, ping and other times,
      // the error code, create and the config values are all missing.
      json.put("rtt", Integer.parseInt(rtt));
      json.put("dns_rtt", dnsRtt);
      json.put("conn_rtt", connRtt);
      json.put("ping_rtt", pingRtt);
      json.put("other_rtt", otherRtt);
      json.put("err_code", errorCode);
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
    str += "-- 服务器端口 = " + port + "\n";
    str += "-- 运营商 = " + carrier + "\n";
    str += "-- 过期时间 = " + expireTime + "\n";
    str += "-- 优先级 = " + priority + "\n";
    str += "-- 访问ip服务器的往返时延 = " + rtt + "\n";
    str += "-- 历史成功次数 = " + successCount + "\n";
    str += "-- 历史错误次数 = " + errorCount + "\n";
    str += "-- 系统对服务器的评分 = " + grade + "\n";
    str += "\n";
    LogUtil2.log("[httpdns-v1.0.7]", "str : " + str);
    return toJsonString();
  }
}
