/*
 * Holds what a message client needs: a business type, an environment number and two optional web
 * service implementations. Callers fill it through the nested Builder in any order, then build()
 * checks that the business type and env were given.
 */
package com.heytap.mid_kit.common.message.sdk

import com.heytap.mid_kit.common.message.sdk.bean.BusinessType

class MsgConfig(
    val bizType: BusinessType,
    val env: Int,
    val msgWebService: IMsgWebService?,
    val centerMsgWebService: IMsgJsonWebService?,
) {
    class Builder {
        private var bizType: BusinessType? = null
        /**
         * -1 marks env as unset, so build() rejects it and -1 can never be used as a real env.
         */
        private var env: Int = -1
        private var msgWebService: IMsgWebService? = null
        private var centerMsgWebService: IMsgJsonWebService? = null

        /**
         * 调用方必须设置业务类型
         */
        fun setBizType(type: BusinessType): Builder {
            this.bizType = type
            return this
        }

        fun setEnv(env: Int): Builder {
            this.env = env
            return this
        }

        fun setMsgWebService(service: IMsgWebService): Builder {
            this.msgWebService = service
            return this
        }

        fun setCenterMsgWebService(service: IMsgJsonWebService): Builder {
            this.centerMsgWebService = service
            return this
        }

        /**
         * A missing business type throws IllegalStateException, while an unset env throws
         * IllegalArgumentException. Both services may stay null.
         */
        fun build(): MsgConfig = MsgConfig(
            bizType = bizType ?: throw IllegalStateException("businessType should not null"),
            env = if (env != -1) env else throw IllegalArgumentException("env should set"),
            msgWebService = msgWebService,
            centerMsgWebService = centerMsgWebService
        )
    }
}
