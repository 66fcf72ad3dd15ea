/*
 * Declares a routable provider that supplies a ViewModel class and acts on instances passed to it.
 * attachViewModel, isAldaTecActive, isLimitReached, getTitle and getDescription have no body, so
 * every implementation must define them; the other members default to null or a no-op.
 */
package com.heytap.yoli.commoninterface.youthmode.provide.connector

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.commoninterface.youthmode.viewmodel.bean.UserSetting
import com.heytap.yoli.component.app.service.Service

@Service(
    path = "/mine_tab_yoli/view_model"
)
interface IYouthViewModelService : IProvider {
    override fun init(context: Context) {}

    fun getViewModelClass(): Class<out ViewModel>? {
        return null
    }

    fun attachViewModel(viewModel: ViewModel, channel: Context)

    fun bindViewModel(viewModel: ViewModel) {}

    fun isAldaTecActive(): Boolean

    fun isLimitReached(): Boolean

    fun getTitle(): String

    fun getDescription(): String

    fun getSettingsLiveData(viewModel: ViewModel): MutableLiveData<MutableList<UserSetting>>? {
        return null
    }

}
