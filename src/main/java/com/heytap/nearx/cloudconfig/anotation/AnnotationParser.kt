package com.heytap.nearx.cloudconfig.anotation

import com.heytap.nearx.cloudconfig.proxy.ParameterHandler
import java.lang.reflect.Method
import java.lang.reflect.Type

/** Reads one kind of parameter annotation of service methods into a query handler. */
interface AnnotationParser {

    fun isSupport(annotation: Annotation): Boolean

    fun <H> parseParamsHandler(
        method: Method,
        p: Int,
        type: Type,
        annotations: Array<Annotation>,
        annotation: Annotation
    ): ParameterHandler<H>?
}
