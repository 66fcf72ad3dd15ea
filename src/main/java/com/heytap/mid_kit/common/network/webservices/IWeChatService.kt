/*
 * Declares the WeChat OAuth token exchange. The absolute URL overrides the Retrofit base URL, and
 * the raw response is read straight into WeChatTokenBean with no BaseResult wrapper.
 */
package com.heytap.mid_kit.common.network.webservices

import com.heytap.mid_kit.common.bean.WeChatTokenBean
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface IWeChatService {

    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    fun getWXToken(@Query("appid") appid: String,
                   @Query("secret") secret: String,
                   @Query("code") code: String,
                   @Query("grant_type") grant_type: String = "authorization_code"): Single<WeChatTokenBean>
}
