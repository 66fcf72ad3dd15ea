package app.loading

/**
 * 导航事件
 */
class NavigateEvent(val key: String) : UiEvent()
