package com.heytap.common.json.annotations

/**
 * 指定字段是否参与序列化或反序列化的注解
 *
 * - 如果指定`serialize=false`, 则字段不参与序列化
 * - 如果指定`deserialize=false`, 则字段不参与反序列化
 *
 * Annotation used to indicate whether a field should participate in serialization or deserialization.
 *
 * - If the field specifies `serialize=false`, then it will not participate in serialization.
 * - If the field specifies `deserialize=false`, then it will not participate in deserialization.
 */
@Target(
    AnnotationTarget.FIELD
)
/**
 * Runtime retention is required because the Gson exclusion strategies read this annotation by
 * reflection while serializing; with a weaker retention the flags would be invisible and every
 * field would be included.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeField(
    /**
     * 设置为`false`, 则字段不参与序列化
     *
     * 参考[com.google.gson.annotations.Expose]
     *
     * When set to `false`, the field will not participate in serialization.
     * See [com.google.gson.annotations.Expose].
     */
    val serialize: Boolean = true,

    /**
     * 设置为`false`, 则字段不参与反序列化
     *
     * 参考[com.google.gson.annotations.Expose]
     *
     * When set to `false`, the field will not participate in deserialization.
     * See [com.google.gson.annotations.Expose].
     */
    val deserialize: Boolean = true
)
