package com.heytap.nearx.cloudconfig.impl

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.anotation.FieldIndex
import com.heytap.nearx.cloudconfig.api.EntityConverter
import com.heytap.nearx.cloudconfig.bean.CoreEntity
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.Type

/**
 * Converts config rows to entity classes by their [FieldIndex] marks: through the constructor whose
 * parameters carry the most marks (Kotlin data classes), else through the no-argument constructor
 * and the marked fields (Java beans).
 */
object EntityConverterImpl {

    @JvmField
    val DEFAULT: EntityConverter.Factory = object : EntityConverter.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T> entityConverter(
            type: Type,
            annotations: Array<Annotation>?,
            cloudConfig: CloudConfigCtrl
        ): EntityConverter<CoreEntity, T>? {
            val cls = TypeUtils.rawType(type)
            if (cls == CoreEntity::class.java || cls == Any::class.java) {
                return IDENTITY as EntityConverter<CoreEntity, T>
            }
            return FieldIndexConverter(cls) as EntityConverter<CoreEntity, T>
        }
    }

    @JvmField
    val coreEntityFactory: EntityConverter.ConverterFactory = object : EntityConverter.ConverterFactory {
        @Suppress("UNCHECKED_CAST")
        override fun <In, Out> createConverter(
            cloudConfig: CloudConfigCtrl,
            inType: Type?,
            outType: Type?
        ): EntityConverter<In, Out>? {
            if (inType != CoreEntity::class.java || outType == null) return null
            return DEFAULT.entityConverter<Out>(outType, null, cloudConfig) as EntityConverter<In, Out>?
        }
    }

    private val IDENTITY = object : EntityConverter<CoreEntity, CoreEntity> {
        override fun convert(value: CoreEntity): CoreEntity = value
    }

    private class FieldIndexConverter<T>(private val cls: Class<T>) : EntityConverter<CoreEntity, T> {

        private val constructor: Constructor<*>? = cls.declaredConstructors
            .filter { !it.isSynthetic }
            .maxByOrNull { c -> c.parameterAnnotations.count { a -> a.any { it is FieldIndex } } }
            ?.takeIf { c -> c.parameterAnnotations.any { a -> a.any { it is FieldIndex } } }
            ?.apply { isAccessible = true }

        private val fields: List<Pair<Field, Int>> by lazy {
            generateSequence<Class<*>>(cls) { it.superclass }.takeWhile { it != Any::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) }
                .mapNotNull { f -> f.getAnnotation(FieldIndex::class.java)?.let { f.apply { isAccessible = true } to it.index } }
                .toList()
        }

        @Suppress("UNCHECKED_CAST")
        override fun convert(value: CoreEntity): T {
            val c = constructor
            if (c != null) {
                val args = Array(c.parameterTypes.size) { i ->
                    val mark = c.parameterAnnotations[i].firstOrNull { it is FieldIndex } as FieldIndex?
                    val type = c.parameterTypes[i]
                    if (mark != null) parse(value[mark.index], type) else defaultOf(type)
                }
                return c.newInstance(*args) as T
            }
            val noArgs = cls.getDeclaredConstructor().apply { isAccessible = true }
            val entity = noArgs.newInstance()
            fields.forEach { (field, index) ->
                value[index]?.let { field.set(entity, parse(it, field.type)) }
            }
            return entity
        }

        private fun parse(text: String?, type: Class<*>): Any? {
            if (text == null) return defaultOf(type)
            return when (type) {
                String::class.java, CharSequence::class.java -> text
                Int::class.javaPrimitiveType, Int::class.javaObjectType -> text.trim().toIntOrNull() ?: 0
                Long::class.javaPrimitiveType, Long::class.javaObjectType -> text.trim().toLongOrNull() ?: 0L
                Float::class.javaPrimitiveType, Float::class.javaObjectType -> text.trim().toFloatOrNull() ?: 0f
                Double::class.javaPrimitiveType, Double::class.javaObjectType -> text.trim().toDoubleOrNull() ?: 0.0
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> text.trim().let { it == "1" || it.equals("true", true) }
                Short::class.javaPrimitiveType, Short::class.javaObjectType -> text.trim().toShortOrNull() ?: 0.toShort()
                Byte::class.javaPrimitiveType, Byte::class.javaObjectType -> text.trim().toByteOrNull() ?: 0.toByte()
                Char::class.javaPrimitiveType, Char::class.javaObjectType -> text.firstOrNull() ?: ' '
                else -> null
            }
        }

        private fun defaultOf(type: Class<*>): Any? = when (type) {
            String::class.java, CharSequence::class.java -> ""
            Int::class.javaPrimitiveType -> 0
            Long::class.javaPrimitiveType -> 0L
            Float::class.javaPrimitiveType -> 0f
            Double::class.javaPrimitiveType -> 0.0
            Boolean::class.javaPrimitiveType -> false
            Short::class.javaPrimitiveType -> 0.toShort()
            Byte::class.javaPrimitiveType -> 0.toByte()
            Char::class.javaPrimitiveType -> ' '
            else -> null
        }
    }
}
