package support

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import java.lang.reflect.Type

/**
 * Turns a config service method's query into what the method returns: [adapt] gets the query
 * (run with the wanted result type) and gives the method's return value.
 */
interface CallAdapter<R, T> {

    /** The type the query should answer with (e.g. List<X> or X). */
    fun responseType(): Type

    fun adapt(query: () -> R?): T

    interface Factory {
        fun get(returnType: Type, annotations: Array<out Annotation>, cloudConfig: CloudConfigCtrl): CallAdapter<*, *>?
    }
}
