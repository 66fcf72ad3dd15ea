package com.heytap.mid_kit.common.permission.listener

/**
 * 弹窗点击事件接口
 */
abstract class DialogClickListener{
    /**
     * 积极选择 则申请权限
     */
    open fun onPositive() {
        //do nothing
    }

    /**
     * 不允许 则不申请权限，回退即可
     */
    open fun onNegative() {
        //do nothing
    }
}
