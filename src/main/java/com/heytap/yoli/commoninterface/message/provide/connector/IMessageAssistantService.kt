/*
 * Declares a routed provider that passes a new message string to the message assistant; both
 * methods do nothing by default.
 */
package com.heytap.yoli.commoninterface.message.provide.connector

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

@Service(path = "/Message/MessageAssistant")
interface IMessageAssistantService : IProvider {
    override fun init(context: Context) {}

    fun notifyNewMessage(msg: String?){
    }

}
