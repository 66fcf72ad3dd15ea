package com.heytap.yoli.tellaTo.constant

/**
 * Denine the toast scene of xifan installation.
 */
enum class XifanInstallToastScene {
    /**
     * Failure, success and tip cases share one enum; reordering shifts ordinals.
     */
    FAIL_NO_NETWORK, // 无网络时失败Toast
    FAIL_NO_ENOUGH_SPACE, // 无内存时失败Toast
    NOT_IN_WIFI, // 未在wifi中
    SUCCESS_AUTO_INSTALL, // 解锁成功弹窗
    SUCCESS_PROMOTION_INSTALL_REWARD, // 安装解锁成功
    FAIL_PROMOTION_INSTALL_REWARD, // 安装解锁失败
    FAIL_INSTALL_NO_RESOURCE, // 安装没有资源
    TIPS_INSTALL_DOWNLOADING // 安装中

}
