package app.loading

/**
 * 消息事件
 */
class MessageEvent(val message: String) : UiEvent()
