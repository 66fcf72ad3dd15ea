/*
 * Supplies the fixed user-agent string used by the HTTP DNS setup.
 */
package app.httpdns

object HttpDnsUserAgent {

  fun getUserAgent(): String {
    return "dns/3.12.12.243"
  }
}
