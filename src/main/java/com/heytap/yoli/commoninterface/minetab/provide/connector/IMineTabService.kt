/*
 * Declares a routed provider for the mine tab that offers a fragment class, a credits URL opener,
 * error tips, stats, and suspending add and delete calls for a favorite id. Only those two suspend
 * calls lack defaults, so every implementation must supply them.
 */
package com.heytap.yoli.commoninterface.minetab.provide.connector

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.google.protobuf.Any
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.user.model.favorite.PbFavoriteAdd
import com.heytap.yoli.component.app.service.Service

@Service(path = "/MineTab/tab")
interface IMineTabService : IProvider {

    override fun init(context: Context) {}
    fun asyncStat(context: Context) {}
    fun getFragment(): Class<*> {
        return Fragment::class.java
    }

    fun openCreditsUrl(context: Context,url: String?){}

    /**
     * Any here is the imported protobuf message type, not Kotlin's Any.
     */
    suspend fun deleteFilmSheet(favoriteId: String): BaseResult<Any>?

    fun showErrorTip(activity: Activity,message:String){}
    suspend fun addFilmSheet(favoriteId: String): BaseResult<PbFavoriteAdd.FavoriteAddResponse>?

}
