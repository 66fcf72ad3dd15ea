/*
 * Declares turning a value into JSON text and reformatting JSON text, plus a factory that creates
 * a converter.
 */
package app.comment.config2

interface JsonConverter<T> {
    fun toJson(data: T): String?
    fun formatJson(json: String): String?

    fun interface ConverterFactory<T> {
        fun create(): JsonConverter<T>
    }
}
