/*
 * Shows a developer preference screen whose rows each reveal a device or account identifier, or
 * open a log upload page. Each preference is looked up lazily by key, and onCreateView registers
 * this fragment as their jump listener. A click arrives in onPreferenceChanged, which fetches the
 * value for that key and passes it to handleInfoValue. A null value gives a failure toast. Any
 * other value goes through showCopyDialogAsync to a dialog on the main thread, whose button copies
 * the text to the clipboard.
 */
package com.heytap.yoli.mine.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.AppContextHolder
import app.pref.PrefsHelper
import app.service.ServiceRouter
import app.task3.NamedTask
import app.task3.UserAgent
import com.heytap.common.utils.toast.ToastEx
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.R
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.DeviceIdProvider
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.SettingConfigStore
import com.heytap.yoli.mine.setting.view.AbsPreferenceFragment
import com.heytap.yoli.mine.setting.view.JumpPreference
import listener.JumpPreferenceListener

class DeveloperReleaseFragment : AbsPreferenceFragment(), JumpPreferenceListener {
    /**
     * Each lookup runs on first access, which is in initListener. If a key is missing from the
     * preference XML, the result is null and that row gets no listener.
     */
    private val pushIdPreference: JumpPreference? by lazy {
        findPreference("developer_pushId") as JumpPreference?
    }
    private val kkuaPreference: JumpPreference? by lazy {
        findPreference("developer_kkua") as JumpPreference?
    }
    private val duidPreference: JumpPreference? by lazy {
        findPreference("developer_duid") as JumpPreference?
    }
    private val ouidPreference: JumpPreference? by lazy {
        findPreference("developer_ouid") as JumpPreference?
    }
    private val buuidPreference: JumpPreference? by lazy {
        findPreference("developer_buuid") as JumpPreference?
    }
    private val ssoidPreference: JumpPreference? by lazy {
        findPreference("developer_ssoid") as JumpPreference?
    }
    private val uuidPreference: JumpPreference? by lazy {
        findPreference("developer_uuid") as JumpPreference?
    }

    private val xlogUploadPreference: JumpPreference? by lazy {
        findPreference("developer_xlog_upload") as JumpPreference?
    }


    /**
     * An empty value shows NOT_FOUND_TEXT as the message, and the button then only shows the
     * nothing-copied toast. Otherwise the text is copied under CLIP_LABEL and also repeated in the
     * toast.
     */
    private fun showCopyDialogOnMain(info: String?, title: String) {
        DialogHelper.Params()
            .setIconAttr(android.R.attr.alertDialogIcon)
            .setTitle(title)
            .setMessage(if (!TextUtils.isEmpty(info)) info else NOT_FOUND_TEXT)
            .setPositiveButton(ResourceUtils.getString(R.string.developer_copy_title)) { dialog, _: Int ->
                if (!TextUtils.isEmpty(info)) {
                    // 将内容复制到剪贴板上
                    val clipboardManager =
                        requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    // 创建一个 ClipData 对象，设置要复制的内容和标签
                    val clipData = ClipData.newPlainText(CLIP_LABEL, info)
                    // 将 ClipData 对象设置到剪贴板上
                    clipboardManager!!.setPrimaryClip(clipData)
                    // 显示一个 Toast 提示
                    ToastEx.makeText(
                        requireActivity(),
                        ResourceUtils.getString(R.string.developer_copy_info) + info
                    ).show()
                } else {
                    ToastEx.makeText(
                        requireActivity(),
                        ResourceUtils.getString(R.string.developer_copy_info_none)
                    ).show()
                }
                // The dialog is dismissed after either branch, so one press always closes it.
                if (dialog != null) {
                    dismissDialog(dialog)
                }
            }.build().showDialog(requireActivity())
    }

    private fun handleInfoValue(info: String?, title: String) {
        // Only null counts as a failure. An empty string still opens the dialog, which then shows
        // NOT_FOUND_TEXT.
        if (info != null) {
            showCopyDialogAsync(info, title)
        } else {
            ToastEx.makeText(
                requireActivity(),
                ResourceUtils.getString(R.string.string_app_request_fail)
            ).show()
        }
    }

    /**
     * Starts a background task that at once posts back to the main thread, so the dialog opens on
     * a later main-thread turn. Because the fragment may have been detached by then, the state is
     * checked again inside the callback.
     */
    private fun showCopyDialogAsync(info: String?, title: String) {
        if (isActivityUnavailable()) {
            return
        }
        AppExecutors.runOnBackground(object : NamedTask("") {
            override fun execute() {
                AppExecutors.runOnMainThread {
                    // isAdded is tested first, so requireActivity inside isActivityUnavailable is
                    // never reached on a detached fragment.
                    if (isAdded && !isActivityUnavailable()) {
                        showCopyDialogOnMain(info, title)
                    }
                }
            }
        })
    }

    /**
     * 判断activity是否已经被销毁
     *
     * @return true 销毁
     */
    private fun isActivityUnavailable(): Boolean {
        // Every check calls requireActivity, which throws IllegalStateException when the fragment
        // has no activity.
        return (requireActivity().isFinishing
                || requireActivity().isDestroyed
                || requireActivity().window == null)
    }

    private fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun getPreferenceResId(): Int {
        return R.xml.developer_release_preference
    }

    private fun initListener() {
        pushIdPreference?.setJumpListener(this)
        kkuaPreference?.setJumpListener(this)
        duidPreference?.setJumpListener(this)
        ouidPreference?.setJumpListener(this)
        buuidPreference?.setJumpListener(this)
        ssoidPreference?.setJumpListener(this)
        uuidPreference?.setJumpListener(this)
        xlogUploadPreference?.setJumpListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Listener registration happens before the superclass builds the view, and the lazy
        // lookups run at this point.
        initListener()
        return super.onCreateView(inflater, container, savedInstanceState)!!
    }

    override fun onPreferenceChanged(key: String, title: CharSequence?) {
        super.onPreferenceChanged(key, title)
        // Keys are matched against the keys in developer_release_preference, and an unmatched key
        // does nothing here. Writing "$title" turns a null title into the text "null".
        when (key) {
            "developer_kkua" -> handleInfoValue(
                UserAgent.getInstance().encodeV2(
                    AppContextHolder.getInstance()
                        .getAppContext()
                ), "$title"
            )

            "developer_duid" -> handleInfoValue(DeviceIdProvider.getDuid(), "$title")
            "developer_ouid" -> handleInfoValue(DeviceIdProvider.getOuid(), "$title")
            "developer_buuid" -> handleInfoValue(
                SettingConfigStore.getBuuid(requireActivity()).toString(),
                "$title"
            )

            "developer_pushId" -> handleInfoValue(PrefsHelper.getRegisterId(), "$title")
            "developer_ssoid" -> {
                // If no user info is cached, a null value is passed and gives the failure toast.
                val userInfo = ServiceRouter.getService(IUniformLoginService::class.java)
                    .cachedUserInfo
                // The three fields go on separate lines. trimIndent removes the shared leading
                // indent and the blank first and last lines.
                handleInfoValue(
                    if (userInfo == null) null else """
                    uid:${userInfo.uid}
                    session:${userInfo.session}
                    feedsSession:${userInfo.feedSession}
                    """.trimIndent(), "$title"
                )
            }

            "developer_uuid" -> handleInfoValue(DeviceIdProvider.getUuid(), "$title")
            "developer_xlog_upload" -> JumpHelper.jump(
                "/tools/common/xlog/upload",
                context
            )
        }
    }

    /**
     * CLIP_LABEL names the clipboard entry. NOT_FOUND_TEXT is the dialog message shown when the
     * value is empty.
     */
    companion object {
        const val CLIP_LABEL = "Label"
        const val NOT_FOUND_TEXT = "该手机查询不到"
    }
}
