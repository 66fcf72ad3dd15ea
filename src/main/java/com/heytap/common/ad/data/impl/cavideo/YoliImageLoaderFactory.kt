/*
 * A function object that builds a new YoliImageLoader on each call.
 */
package com.heytap.common.ad.data.impl.cavideo

internal object YoliImageLoaderFactory: () -> YoliImageLoader {
    override fun invoke(): YoliImageLoader {
        return YoliImageLoader()
    }
}
