package com.oplus.nearx.cloudconfig.impl

import com.heytap.nearx.cloudconfig.anotation.FieldIndex
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.bean.CoreEntity
import support.Converter
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.Type

/**
 * The controller's built-in converters: a value to its own type stays as it is; a config row
 * becomes an entity by the entity's FieldIndex marks (fields set through the no-argument
 * constructor), or stays a row when the entity type is the row type.
 */
object DefaultConverters {

    @JvmStatic
    fun requestFactory(): Converter.RequestFactory = object : Converter.RequestFactory {
        override fun get(cloudConfig: CloudConfigCtrl, inType: Type, outType: Type): Converter<*, *>? =
            if (inType == outType) object : Converter<Any?, Any?> {
                override fun convert(value: Any?): Any? = value
            } else null
    }

    @JvmStatic
    fun responseFactory(): Converter.ResponseFactory = object : Converter.ResponseFactory {
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(type: Type, annotations: Array<Annotation>, cloudConfig: CloudConfigCtrl): Converter<CoreEntity, T>? {
            val cls = type as? Class<*> ?: return null
            if (cls == CoreEntity::class.java) {
                return object : Converter<CoreEntity, T> {
                    override fun convert(value: CoreEntity): T = value as T
                }
            }
            return FieldIndexConverter(cls) as Converter<CoreEntity, T>
        }
    }

    private class FieldIndexConverter(private val cls: Class<*>) : Converter<CoreEntity, Any> {

        private val fields: List<Pair<Field, Int>> by lazy {
            generateSequence<Class<*>>(cls) { it.superclass }.takeWhile { it != Any::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) }
                .mapNotNull { f -> f.getAnnotation(FieldIndex::class.java)?.let { f.apply { isAccessible = true } to it.index } }
                .toList()
        }

        override fun convert(value: CoreEntity): Any {
            val entity = cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            fields.forEach { (field, index) ->
                val text = value[index] ?: return@forEach
                val parsed: Any? = when (field.type) {
                    String::class.java -> text
                    Int::class.javaPrimitiveType, Int::class.javaObjectType -> text.trim().toIntOrNull() ?: 0
                    Long::class.javaPrimitiveType, Long::class.javaObjectType -> text.trim().toLongOrNull() ?: 0L
                    Double::class.javaPrimitiveType, Double::class.javaObjectType -> text.trim().toDoubleOrNull() ?: 0.0
                    Float::class.javaPrimitiveType, Float::class.javaObjectType -> text.trim().toFloatOrNull() ?: 0f
                    Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> text.trim().let { it == "1" || it.equals("true", true) }
                    else -> null
                }
                if (parsed != null) field.set(entity, parsed)
            }
            return entity
        }
    }
}
