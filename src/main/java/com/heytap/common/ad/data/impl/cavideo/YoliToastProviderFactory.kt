package com.heytap.common.ad.data.impl.cavideo

/**
 * A function object that builds a new YoliToastProvider on each call.
 */
internal object YoliToastProviderFactory: () -> YoliToastProvider {
    override fun invoke(): YoliToastProvider {
        return YoliToastProvider()
    }
}
