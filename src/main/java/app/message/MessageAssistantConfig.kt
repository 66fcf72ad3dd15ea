/*
 * Holds one compile-time constant path for the message assistant.
 */
package app.message

/**
 * Assistant 业务线独立配置
 *
 */
object MessageAssistantConfig {
    const val path = "/Message/MessageAssistant"
}
