/*
 * UiEvent subtype carrying a single boolean that tells whether loading is enabled.
 */
package app.navigation2

class LoadingState(val enabled: Boolean) : UiEvent()
