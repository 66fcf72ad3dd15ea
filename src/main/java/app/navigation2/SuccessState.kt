/*
 * UiEvent subtype holding only a string key, with no further state.
 */
package app.navigation2

class SuccessState(val key: String) : UiEvent()
