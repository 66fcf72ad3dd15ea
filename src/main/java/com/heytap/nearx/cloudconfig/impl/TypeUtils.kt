package com.heytap.nearx.cloudconfig.impl

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/** Reflection helpers for the return types of service methods. */
internal object TypeUtils {

    fun rawType(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as Class<*>
        is GenericArrayType -> java.lang.reflect.Array.newInstance(rawType(type.genericComponentType), 0).javaClass
        is WildcardType -> rawType(type.upperBounds.firstOrNull() ?: Any::class.java)
        is TypeVariable<*> -> Any::class.java
        else -> Any::class.java
    }

    /** The [index]th type argument of [type] (`? extends X` read as X), or Object. */
    fun parameterType(type: Type, index: Int): Type {
        val arg = (type as? ParameterizedType)?.actualTypeArguments?.getOrNull(index) ?: return Any::class.java
        return if (arg is WildcardType) arg.upperBounds.firstOrNull() ?: Any::class.java else arg
    }

    fun isCollection(type: Type): Boolean = Collection::class.java.isAssignableFrom(rawType(type))
}
