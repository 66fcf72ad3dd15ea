/*
 * Holds one app's listing details in a serializable data class, and adds a completeness check that
 * can be called on a null reference.
 */
package com.heytap.video.pb.pojo.common

import java.io.Serializable

data class AppInfoBean(
    var appId : Long = 0,
    var appName : String? = null,
    var pkgName : String? = null,
    var size : Long = 0,
    var grade : Int = 0,// 星级评分
    var privacyJump : String? = null,// 隐私政策地址
    var permissionJump : String? = null,// 权限隐私地址
    var versionName : String? = null,// 版本名称
    var developer : String? = null,// 开发者
    var pkgPermiss : String? = null,// 权限地址
    var iconUrl : String? = null,// 应用Icon图标
    var status: Int = 0,
    var shortDesc : String? = null,
    var desc : String? = null,
    var bookStatus : Int = 0,
    var token : String? = null,
    var appDescUrl : String? = null,
    var channel : String? = null,
    var traceId : String? = null
) : Serializable

fun AppInfoBean?.isAppInfoNotComplete():Boolean{
   // A null bean counts as complete, so this returns false instead of reporting missing details.
   return if(this == null){
       false
   }else {
       // True if any of these four fields is null, empty or whitespace-only; other fields are not
       // checked.
       this.developer.isNullOrBlank() || this.versionName.isNullOrBlank() || this.pkgPermiss.isNullOrBlank() || this.privacyJump.isNullOrBlank()
   }
}
