/*
 * Wraps an untyped config so getAdViewFactoryByTag can check its type.
 */
package com.heytap.common.ad.cavideo

class AdViewConfigHolder(val config: Any)
