package styletype

import app.common3.isEllatia
import app.common3.isTellaTo

/** 短剧卡片 (Ellatia card) */
fun Int.isPlaylet() = isEllatia(this)

/** 短剧信息流或短剧详情 */
fun Int.isShortDrama() = isTellaTo(this)
