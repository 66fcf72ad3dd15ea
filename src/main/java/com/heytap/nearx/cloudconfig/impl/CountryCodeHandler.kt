package com.heytap.nearx.cloudconfig.impl

import android.annotation.SuppressLint
import android.content.Context
import com.heytap.common.Logger
import com.heytap.nearx.cloudconfig.DynamicAreaHost
import com.heytap.nearx.cloudconfig.anotation.AnnotationParser
import com.heytap.nearx.cloudconfig.anotation.FieldIndex
import com.heytap.nearx.cloudconfig.proxy.ParameterHandler
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Locale

/** Finds the device's country or region code, and reads column marks on query parameters. */
object CountryCodeHandler {

    /** A service method parameter marked [FieldIndex] is matched against that column. */
    @JvmField
    val DEFAULT_PARSER: AnnotationParser = object : AnnotationParser {
        override fun isSupport(annotation: Annotation): Boolean = annotation is FieldIndex

        override fun <H> parseParamsHandler(
            method: Method,
            p: Int,
            type: Type,
            annotations: Array<Annotation>,
            annotation: Annotation
        ): ParameterHandler<H>? = (annotation as? FieldIndex)?.let { ParameterHandler.Column(it.index) }
    }

    /**
     * The region the system is set to (the region properties, in the order the system reads them),
     * else the country of the default locale; upper case.
     */
    @JvmStatic
    fun getCountryCode(context: Context, logger: Logger?): String {
        val keys = listOf(
            DynamicAreaHost.USER_OPLUS_REGION, DynamicAreaHost.USER_REGION,
            DynamicAreaHost.USER_PI_REGION, DynamicAreaHost.TRACK_OP_REGION, DynamicAreaHost.TRACK_REGION
        )
        for (key in keys) {
            val value = systemProperty(key)
            if (value.isNotBlank()) {
                logger?.d(DynamicAreaHost.TAG, "region from $key is $value")
                return value.trim().uppercase(Locale.US)
            }
        }
        val country: String? = context.resources?.configuration?.locales?.get(0)?.country ?: Locale.getDefault().country
        return (country ?: "").uppercase(Locale.US)
    }

    @SuppressLint("PrivateApi")
    private fun systemProperty(key: String): String = try {
        val cls = Class.forName("android.os.SystemProperties")
        cls.getMethod("get", String::class.java, String::class.java).invoke(null, key, "") as? String ?: ""
    } catch (e: Exception) {
        ""
    }
}
