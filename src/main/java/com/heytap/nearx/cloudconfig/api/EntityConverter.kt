package com.heytap.nearx.cloudconfig.api

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.bean.CoreEntity
import java.lang.reflect.Type

/** Turns one stored value into the type a service asks for. */
interface EntityConverter<In, Out> {

    fun convert(value: In): Out

    /** Makes converters from config rows to entity types. */
    interface Factory {
        fun <T> entityConverter(type: Type, annotations: Array<Annotation>?, cloudConfig: CloudConfigCtrl): EntityConverter<CoreEntity, T>?
    }

    /** Makes converters between any two types; null when it can't convert [inType] to [outType]. */
    interface ConverterFactory {
        fun <In, Out> createConverter(cloudConfig: CloudConfigCtrl, inType: Type?, outType: Type?): EntityConverter<In, Out>?
    }
}
