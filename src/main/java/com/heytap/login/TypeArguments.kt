package com.heytap.login

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * Reads the type arguments of a declared return type such as `Single<BaseResult<Foo>>`.
 */
object TypeArguments {

    /**
     * The type argument at index; a wildcard `? extends Foo` gives its upper bound Foo.
     */
    fun typeArgumentAt(index: Int, type: ParameterizedType): Type {
        val types = type.actualTypeArguments
        if (index < 0 || index >= types.size) {
            throw IllegalArgumentException("Index $index not in range [0,${types.size}) for $type")
        }
        val paramType = types[index]
        return if (paramType is WildcardType) paramType.upperBounds[0] else paramType
    }

    /**
     * The raw class of a type: `BaseResult<Foo>` gives BaseResult.
     */
    fun rawClassOf(type: Type): Class<*> {
        return when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            is GenericArrayType -> java.lang.reflect.Array.newInstance(rawClassOf(type.genericComponentType), 0).javaClass
            is TypeVariable<*> -> Any::class.java
            is WildcardType -> rawClassOf(type.upperBounds[0])
            else -> throw IllegalArgumentException("Unexpected type $type of ${type.javaClass.name}")
        }
    }
}
