package app.ad4

import app.ad.patch.AldaNorController

// 片中广告 Provider 基类，沿用 AldaNorController 接口的默认实现。
abstract class AbstractAldaNorProvider : AldaNorController
