package parsing

import com.oplus.nearx.cloudconfig.proxy.ProxyMethod
import java.lang.reflect.Method
import java.lang.reflect.Type

/** Reads one kind of parameter annotation of config service methods into a query handler. */
interface AnnotationParser {
    fun isSupport(annotation: Annotation): Boolean

    fun <H> parseParamsHandler(method: Method, p: Int, type: Type, annotations: Array<Annotation>, annotation: Annotation): ProxyMethod<H>?
}
