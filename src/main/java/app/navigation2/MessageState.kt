/*
 * UiEvent subtype that carries a single message string to its receiver.
 */
package app.navigation2

class MessageState(val message: String) : UiEvent()
