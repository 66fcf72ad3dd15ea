package app.loading

/**
 * 执行事件
 */
class ActionEvent(val key: String) : UiEvent()
