package app.event.track

import app.event4.BaseEvent

// 埋点（无数据提供者）
class ReservedEventC : BaseEvent()
