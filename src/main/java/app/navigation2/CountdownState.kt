/*
 * UiEvent subtype holding one string key and no other state.
 */
package app.navigation2

class CountdownState(val key: String) : UiEvent()
