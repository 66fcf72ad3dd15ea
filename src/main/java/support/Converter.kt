package support

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.bean.CoreEntity
import java.lang.reflect.Type

/** Converts one value to another type (a config row to an entity, a request value ...). */
interface Converter<In, Out> {
    fun convert(value: In): Out

    /** Converters between two types. */
    interface RequestFactory {
        fun get(cloudConfig: CloudConfigCtrl, inType: Type, outType: Type): Converter<*, *>?
    }

    /** Converters of config rows to an entity type. */
    interface ResponseFactory {
        fun <T> get(type: Type, annotations: Array<Annotation>, cloudConfig: CloudConfigCtrl): Converter<CoreEntity, T>?
    }
}
