/*
 * Sealed root of the UI events, so a when over its subtypes can be exhaustive.
 */
package app.navigation2

sealed class UiEvent
