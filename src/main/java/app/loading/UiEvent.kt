/*
 * Sealed root for one-off UI events such as messages, navigation and actions.
 */
package app.loading

sealed class UiEvent
