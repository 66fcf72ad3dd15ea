/*
 * Declares the follow service as an ARouter provider. Callers pass a request, its state and
 * optional extra string pairs, and read the result from the given LiveData. Every body here is
 * empty, so unless an implementation overrides follow or followCancel, nothing is posted to that
 * LiveData.
 */
package com.heytap.yoli.commoninterface.follow.provide.connector

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.commoninterface.follow.model.FollowRequestParam
import com.heytap.yoli.commoninterface.follow.model.FollowResponseParam
import com.heytap.yoli.commoninterface.follow.model.FollowStateParam
import com.heytap.yoli.component.app.service.Service

/**
 * 简述：关注服务接口
 */
@Service(path = "/follow/publisherFollow")
interface IFollowService : IProvider {
    fun followCancel(
        requestParam: FollowRequestParam,
        stateParam: FollowStateParam,
        wrappedParam: Map<String, String>? = null,
        responseLiveData: MutableLiveData<FollowResponseParam>
    ) {
    }

    fun follow(
        requestParam: FollowRequestParam,
        stateParam: FollowStateParam,
        wrappedParam: Map<String, String>? = null,
        responseLiveData: MutableLiveData<FollowResponseParam>
    ) {
    }

    override fun init(context: Context) {
    }
}
