/*
 * Registers router callbacks when ARouter initializes. They are a backup-URL URI interceptor, a
 * shortcut URI rewrite with a jump interceptor that opens the main activity for main-page links,
 * and a default jumper that opens the main activity for anything else. Both jump paths build an
 * explicit intent to the main activity name. That name comes from the application context, which
 * must be an ActivityStack. They add FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity.
 */
package com.heytap.yoli.entrance

import app.activitystack.ActivityStack
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.AppContextHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.dpbackup.RouteBackupUrlInterceptor
import com.heytap.mid_kit.common.route.ARouterOpenHelper
import com.heytap.yoli.component.jump.deeplink.DeeplinkJumper
import com.heytap.yoli.component.jump.jumper.YoliRouterCallbackRegister
import app.launch.AppInitCallback
import app.router2.RouteTable

@Route(path = "/startup/entrance/StartupModuleEntrance")
class StartupModuleEntrance : AppInitCallback, IProvider {

    override fun init(context: Context?) {
    }

    override fun onARouteInit(application: Application) {
        registerRouterJumperCallbacks()
    }

    override fun afterMainTaskInit(application: Application) {
    }

    private fun registerRouterJumperCallbacks() {
        // 1. 备用地址拦截
        YoliRouterCallbackRegister.register {
            val backupInterceptor = RouteBackupUrlInterceptor()
            setUriInterceptor { uri -> backupInterceptor.interceptUri(uri) }
            build(1) { "BACKUP_URL_CALLBACK_KEY" }
        }

        // 2. 快捷方式 deeplink 转换 + 主Tab拦截
        YoliRouterCallbackRegister.register {
            val shortcutInterceptor = RouteShortcutInterceptor()
            // Claims the jump (true) only when jumpToMainPage launched the main activity; a
            // postcard without a URI yields false.
            setJumpInterceptor { context, postcard ->
                postcard?.uri?.let { jumpToMainPage(it.toString(), context, postcard.extras) } ?: false
            }
            setUriInterceptor { uri -> shortcutInterceptor.interceptUri(uri) }
            build(9) { "MAIN_TAB_CALLBACK_KEY" }
        }

        // 3. 兜底跳转：打开主页面，不支持的链接先提示
        YoliRouterCallbackRegister.setDefaultJumper { context, postcard ->
            val intent = Intent()
            intent.setClassName(AppContextHolder.getInstance().getContext().packageName, (AppContextHolder.getInstance().getContext() as ActivityStack).getMainActivityName())
            // Starting an activity from a non-Activity context requires a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // A URI containing any excluded substring, such as one containing
            // pangolin_task_center, shows a not-supported toast but still opens the main activity
            // with that URI as data.
            val isExcluded = excludedTasks.any { postcard?.uri?.toString()?.contains(it) == true }
            if (isExcluded) {
                ToastUtils.showToast(context, "功能暂不支持", false)
            }
            postcard?.uri?.let { intent.data = it }
            context.startActivity(intent)
        }
    }

    /**
     * Returns false for a null context or a null or empty URL. Otherwise it unwraps the URL,
     * resolves it through RouteTable and launches only if the parsed result requests the main
     * page.
     */
    private fun jumpToMainPage(url: String?, context: Context?, bundle: Bundle?): Boolean {
        url ?: return false
        context ?: return false
        if (TextUtils.isEmpty(url)) {
            return false
        }

        val postUrl = DeeplinkJumper.unwrapUrl(url)
        val parsedStr = RouteTable.resolve(postUrl)
        val uri = Uri.parse(parsedStr)

        if (ARouterOpenHelper.isRequestMainPage(uri)) {
            val intent = createRouteIntent(uri, context, bundle)
            context.startActivity(intent)
            return true
        }
        return false
    }

    private fun createRouteIntent(uri: Uri, context: Context?, bundle: Bundle?): Intent {
        val intent = Intent()
        intent.setClassName(AppContextHolder.getInstance().getContext().packageName, (AppContextHolder.getInstance().getContext() as ActivityStack).getMainActivityName())
        intent.data = uri
        // Postcard extras are copied onto the intent so the main activity receives them.
        bundle?.let { intent.putExtras(it) }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }

    companion object {

        /**
         * URI substrings that the default jumper reports as unsupported.
         */
        private val excludedTasks = listOf("pangolin_task_center")
    }
}
