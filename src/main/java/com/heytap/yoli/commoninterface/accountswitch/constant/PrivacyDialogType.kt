/*
 * Lists the kinds of privacy and user-agreement dialog. Each carries an integer type from 0 to 7
 * in declaration order. IAccountLegalCheckService.showPrivacyDialog takes one of these values.
 */
package com.heytap.yoli.commoninterface.accountswitch.constant

/**
 * 弹窗类型
 */
enum class PrivacyDialogType(val type: Int) {
    /**
     * 用户协议弹窗
     */
    USER_NOTICE(0),

    /**
     * 服务条款更新提示
     */
    USER_NOTICE_UPDATE(1),

    /**
     * 用户基础功能使用提示
     */
    USER_BASE_FUNCTION(2),

    USER_FUNCTION_LIMITED(3),

    /**
     * 撤销协议
     */
    USER_WITHDRAW_POLICY(4),

    /**
     * 用户协议到期
     */
    USER_NOTICE_NEW(5),

    /**
     * 用户协议失效，进入下一阶段
     */
    USER_NOTICE_NEXT(6),

    /**
     * 年龄阶段变更提示，进入下一阶段
     */
    USER_NOTICE_CHANGE_BASE(7)
}
