/*
 * Holds tracking credentials for each business. Three internal enums keep ids, keys and secrets
 * apart, and the public Business enum combines one of each into a complete set that callers read
 * through id, key and secret.
 */
package com.heytap.yoli.component.statistic_api.stat

object Track {

  // 商业id
  internal enum class BusinessID(val id: Long) {
    SHORT_VEDIO(
      20174
    ),
    LONG_VEDIO(
      30074
    ),
    UC(
      3012
    )
  }

  // 商业key
  internal enum class BusinessKey(val key: String) {
    SHORT_VEDIO_COLOROS("YOUR_SHORT_VEDIO_COLOROS_KEY"),
    SHORT_VEDIO_HEYTAP("YOUR_SHORT_VEDIO_HEYTAP_KEY"),
    LONG_VEDIO("YOUR_LONG_VEDIO_KEY"),
    UC("YOUR_UC_KEY")
  }

  // 商业秘钥
  internal enum class BusinessSecret(val secret: String) {
    SHORT_VEDIO_COLOROS("YOUR_SHORT_VEDIO_COLOROS_SECRET"),
    SHORT_VEDIO_HEYTAP("YOUR_SHORT_VEDIO_HEYTAP_SECRET"),
    LONG_VEDIO("YOUR_LONG_VEDIO_SECRET"),
    UC("YOUR_UC_SECRET")
  }


  // 商业类型及其对应的配置信息
  enum class Business(val id: Long, val key: String, val secret: String) {
    /**
     * Both short-video entries share id 20174 but take different keys and secrets, so the id alone
     * does not identify the entry.
     */
    SHORT_VEDIO_COLOROS(
      BusinessID.SHORT_VEDIO.id, BusinessKey.SHORT_VEDIO_COLOROS.key,
      BusinessSecret.SHORT_VEDIO_COLOROS.secret
    ),
    SHORT_VEDIO_HEYTAP(
      BusinessID.SHORT_VEDIO.id, BusinessKey.SHORT_VEDIO_HEYTAP.key,
      BusinessSecret.SHORT_VEDIO_HEYTAP.secret
    ),
    LONG_VEDIO(
      BusinessID.LONG_VEDIO.id, BusinessKey.LONG_VEDIO.key,
      BusinessSecret.LONG_VEDIO.secret
    ),
    /**
     * UC takes id 3012 and its own key and secret, one from each table.
     */
    UC(
      BusinessID.UC.id, BusinessKey.UC.key,
      BusinessSecret.UC.secret
    );
  }
}
