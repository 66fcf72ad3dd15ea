/*
 * Adds pinned home-screen shortcuts on request from an activity, and publishes the app's dynamic
 * shortcut list. addShortcut runs the limit checks in canAddShortcut and stores the request in
 * this singleton's fields. It then registers the object as a lifecycle observer and either pins at
 * once or shows a snackbar whose action pins the shortcut or asks for permission. Each pin goes
 * through handleAddShortcut: Glide loads the icon inside a Single on the network executor, then
 * createAndPinShortcut runs on the main thread, and the shared action arms a pending check. On the
 * next onResume, a shortcut that is still missing is counted as a refusal, or a pin that waited on
 * the permission screen is retried.
 */
package com.heytap.yoli.shortcut.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.PersistableBundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.log4.YoliLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.heytap.common.utils.px
import com.heytap.config.utils.TellaToLogger
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.extendskt.isNotNullOrEmpty
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.SourceNameHelper
import com.heytap.yoli.shortcut.bean.DynamicShortcutBean
import com.heytap.yoli.shortcut.core.Shortcut
import com.heytap.yoli.shortcut.core.ShortcutAction
import com.heytap.yoli.shortcut.core.setActionIntent
import com.heytap.yoli.shortcut.core.setIconFromDrawable
import com.heytap.yoli.shortcut.stat.ShortcutStatUtils
import com.heytap.yoli.shortcut.widget.ShortcutSnackBar
import com.heytap.yoli.splash.SplashMcsActivity
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import settings.SettingsPageHelper
import shortcut.config.ShortcutConfigManager
import app.shortcut.ShortcutSpStore
import java.lang.ref.WeakReference

/**
 * A singleton, so every field below is shared by all callers. The lifecycle observer follows only
 * the activity last passed to addShortcut, and removeActivityObserver detaches it from that
 * activity.
 */
object YoliShortcutUtil : DefaultLifecycleObserver {

    const val TAG = "ShortcutService"

    // ========== 常量 ==========

    private const val KEY_APPROVAL_DIALOG_DISABLE = "approval_dialog_disable"
    /**
     * createAndPinShortcut writes these keys into the extras bundle of every pinned shortcut. The
     * first two are always set to true, and KEY_REALME_NO_CORNER only when the caller asks to hide
     * the corner icon.
     */
    private const val KEY_SKIP_CONFIRM = "SKIP_CONFIRM"
    private const val KEY_REALME_NO_CORNER = "isRealmeNoCornerType"

    // ========== 内部状态字段 ==========

    private var addType = 0

    /**
     * pageId, shortcutId, shortcutTitle and addType are overwritten by each accepted addShortcut
     * call. They are read later by the stat reports in action, by onResume and by
     * tryAddPendingShortcut, so a new request replaces any earlier one.
     */
    private var shortcutId = ""

    private var pageId = ""

    private var shortcutTitle = ""

    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    private var contextRef: WeakReference<Context>? = null
    /**
     * This is lateinit and assigned only in addShortcut. tryAddPendingShortcut,
     * removeActivityObserver and showSnackBar read it, so they need addShortcut to have run first.
     */
    private lateinit var wrContext: WeakReference<FragmentActivity>

    /**
     * Set to true once the user confirms the approval dialog and is sent to the permission
     * settings. The next onResume then retries the stored pin through tryAddPendingShortcut.
     */
    private var shouldAddOnResume: Boolean = false

    private var shortcutIcon: String = ""

    /**
     * Stays null until the first accepted addShortcut. While null, both addStoredShortcut and
     * tryAddPendingShortcut return false.
     */
    private var pendingIntent: Intent? = null

    private var isDialogShowing: Boolean = false

    /**
     * Set to true only by SnackBarStatusListener.onShown. It is cleared when the snackbar is
     * dismissed, when the pin outcome arrives, and when addShortcut replaces a visible snackbar.
     */
    var isSnackBarShowing: Boolean = false
        private set

    private var snackBar: ShortcutSnackBar? = null

    /**
     * Armed by action.onSuccess and consumed by the next onResume, which then checks whether the
     * shortcut really appeared.
     */
    private var isPendingShortcutCheck: Boolean = false

    private val appCtx: Context by lazy { app.AppContextHolder.getInstance().getContext() }

    // ========== 内嵌类/接口 ==========

    data class ShortAddInfo(
        val uniqueId: String,
        val title: String,
        val drawable: Drawable?,
        val coverImageUrl: String?,
        val isHideCornerIcon: Boolean,
        val intent: Intent
    )

    /** Hands the loaded icon, or the load error, to the waiting Single. */
    private class GlideLoadListener(private val emitter: SingleEmitter<Drawable>) : RequestListener<Drawable> {
        /**
         * tryOnError is used so that an error arriving after the Single is disposed is dropped
         * instead of reaching the global RxJava handler. Returning false lets Glide carry on
         * notifying its own target.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            emitter.tryOnError(e ?: GlideException("icon load failed"))
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            emitter.onSuccess(resource)
            return false
        }
    }

    /** Keeps isSnackBarShowing in step with the snackbar on screen. */
    private class SnackBarStatusListener : ShortcutSnackBar.OnStatusChangeListener {
        override fun onShown(snackBar: ShortcutSnackBar) {
            isSnackBarShowing = true
        }

        override fun onDismissed(snackBar: ShortcutSnackBar) {
            isSnackBarShowing = false
            // The identity check stops a late dismissal of an older snackbar from clearing the
            // reference to a newer one.
            if (YoliShortcutUtil.snackBar === snackBar) YoliShortcutUtil.snackBar = null
        }
    }

    private val shortConfig: ShortcutConfigManager by lazy { ShortcutConfigManager }

    /**
     * registerShortcutCallback registers this callback. When Shortcut reports a result, the
     * activity observer is detached so that no later resume is handled.
     */
    private val callback: Shortcut.ShortcutCallback by lazy {
        object : Shortcut.ShortcutCallback {
            override fun onResult() {
                removeActivityObserver()
            }

            override fun onException(throwable: Throwable) {
                YoliLog.error(
                    TAG,
                    "mCallback->>showResult-Exception===>" + throwable.message
                )
            }
        }
    }

    /**
     * Passed to every requestPinShortcut call. Success arms the pending check because an accepted
     * request does not prove the launcher added the icon; onResume verifies it.
     */
    private val action: ShortcutAction by lazy {
        object : ShortcutAction() {
            override fun onSuccess() {
                ShortcutStatUtils.reportActionClick(pageId, shortcutId, true, addType)
                isSnackBarShowing = false
                isPendingShortcutCheck = true
            }

            override fun onFailure(throwable: Throwable) {
                ShortcutStatUtils.reportActionClick(pageId, shortcutId, false, addType)
                isSnackBarShowing = false
                YoliLog.error(
                    TAG,
                    "addShortcutListener,error==" + throwable.message
                )
            }
        }
    }

    // ========== 私有方法 ==========

    private fun tryAddPendingShortcut(): Boolean {
        // All three conditions must hold before anything is attempted. shouldAddOnResume is
        // cleared only after a pin is issued, so an unsupported state keeps the retry armed for
        // the next resume. The stored shortcutIcon string is passed as the cover image URL.
        if (!shouldAddOnResume || wrContext.get() == null || pendingIntent == null) return false
        if (!Shortcut.isSupportShortCut(appCtx)) return false
        val activity = wrContext.get()!!
        addShortcutSimple(activity, shortcutId, shortcutTitle, shortcutIcon, null, pendingIntent!!)
        shouldAddOnResume = false
        return true
    }

    /**
     * A shortcut that already exists is always rejected. After that only addType 2 faces further
     * checks, and every other value returns true. For type 2, a left-dialog switch of 0 blocks it.
     * Otherwise it needs the store not to be disabled and the show count inside the window to be
     * under the limit. Example: with a 24-hour window, a limit of 3 and three shows in that
     * window, the answer is false.
     */
    private fun canAddShortcut(id: String, title: String, addType: Int): Boolean {
        val currentTime = now()
        if (Shortcut.hasShortcut(id, title)) {
            return false
        }
        if (addType == 0 || addType == 3) {
            return true
        }
        if (addType != 2) {
            return true
        }
        if (ShortcutConfigManager.getLeftDialogSwitch() == 0) {
            return false
        }
        return !ShortcutSpStore.isDisabled() &&
            !hasExceededShowLimit(currentTime)
    }

    /**
     * Resolves the first launcher activity of this package, which becomes the owning activity of
     * each dynamic shortcut. If the query returns nothing, it falls back to a fixed splash class
     * name.
     */
    private fun getLauncherComponent(context: Context): ComponentName {
        val intent = Intent("android.intent.action.MAIN", null)
        intent.addCategory("android.intent.category.LAUNCHER")
        intent.setPackage(context.packageName)
        val resolveInfos = context.packageManager.queryIntentActivities(intent, 0)
        if (resolveInfos.isEmpty()) {
            return ComponentName(context, "com.heytap.yoli.splash.SplashActivity")
        }
        val activityInfo = resolveInfos.first().activityInfo
        return ComponentName(activityInfo.packageName, activityInfo.name)
    }

    private fun now(): Long = System.currentTimeMillis()

    /**
     * The first two multiplications run in Int and only the last one widens to Long. For example,
     * 24 gives 86,400 seconds and then 86,400,000 ms.
     */
    private fun hoursToMillis(hours: Int): Long = hours * 60 * 60 * 1000L

    /**
     * The bean's link becomes the data of a VIEW intent aimed at SplashMcsActivity. A null id
     * falls back to one fixed id, so beans without ids share it. A null rank becomes 0 and a null
     * copywriting becomes an empty label. The icon is rasterised through toBitmap.
     */
    private fun buildDynamicShortcutInfo(
        context: Context,
        shortcutBean: DynamicShortcutBean,
        iconDrawable: Drawable
    ): ShortcutInfoCompat {
        val parsedUri = Uri.parse(shortcutBean.link)
        val intent = Intent("android.intent.action.VIEW", parsedUri, context, SplashMcsActivity::class.java)
        val uniqueId = shortcutBean.id ?: "yoliVideoDynamicShortcutUnknownId"
        return ShortcutInfoCompat.Builder(context, uniqueId)
            .setIntent(intent)
            .setActivity(getLauncherComponent(context))
            .setRank(shortcutBean.rank?.toInt() ?: 0)
            .setShortLabel(shortcutBean.copywriting ?: "")
            .setIcon(IconCompat.createWithBitmap(iconDrawable.toBitmap()))
            .build()
    }

    /**
     * Called by onResume when a pin was accepted but the shortcut is still absent. It stores a
     * refusal timestamp and reports a failed click. Once refusals in the configured window reach
     * the limit, it disables the store, which makes canAddShortcut reject every later type-2
     * request.
     */
    private fun recordShortcutAdd(pageId: String, shortcutId: String, addType: Int) {
        ShortcutSpStore.recordRefuse()
        ShortcutStatUtils.reportActionClick(pageId, shortcutId, false, addType)
        if (hasExceededAddLimit(System.currentTimeMillis())) {
            ShortcutSpStore.disable()
        }
    }

    /**
     * Always pins with the corner icon shown and isAutomatic false. It differs from
     * handleAddShortcut only in fixing those two flags.
     */
    fun addShortcutSimple(
        context: Context,
        id: String,
        title: String,
        coverImageUrl: String? = null,
        iconDrawable: Drawable? = null,
        intent: Intent
    ) {
        handleAddShortcut(context, id, title, coverImageUrl, iconDrawable, intent, false)
    }

    // 统计时间窗口内的展示次数是否达到上限
    private fun hasExceededShowLimit(currentTime: Long): Boolean {
        // The window is closed at both ends. Timestamps later than currentTime are not counted. A
        // configured limit of 0 makes this true even when the list is empty.
        val limitStartTime = currentTime - hoursToMillis(ShortcutConfigManager.getLimitedTime())
        val limitCount = ShortcutConfigManager.getLimitedCount()
        val showList = ShortcutSpStore.getShowCountList()
        val inRangeCount = showList.count { it in limitStartTime..currentTime }
        return inRangeCount >= limitCount
    }

    // 统计时间窗口内的拒绝次数是否达到上限
    private fun hasExceededAddLimit(currentTime: Long): Boolean {
        // Same window arithmetic as hasExceededShowLimit, but over the stored refusal timestamps
        // with the refuse time and count settings.
        val limitStartTime = currentTime - hoursToMillis(ShortcutConfigManager.getRefuseTime())
        val limitCount = ShortcutConfigManager.getRefuseCount()
        val addList = ShortcutSpStore.getRefuseCountList()
        val inRangeCount = addList.count { it in limitStartTime..currentTime }
        return inRangeCount >= limitCount
    }

    /**
     * A supplied drawable takes precedence over the URL. Single.create delays the Glide request
     * until subscription, and only GlideLoadListener completes the emitter.
     */
    private fun loadIconDrawable(
        context: Context,
        coverImageUrl: String? = null,
        iconDrawable: Drawable? = null
    ): Single<Drawable> {
        return Single.create { emitter ->
            val request = if (iconDrawable != null) {
                Glide.with(context.applicationContext)
                    .asDrawable()
                    .centerCrop()
                    .load(iconDrawable)
            } else {
                Glide.with(context.applicationContext)
                    .asDrawable()
                    .centerCrop()
                    .load(coverImageUrl ?: "")
            }
            // submit loads into a detached future target with no view. The result reaches the
            // Single only through the listener.
            request.addListener(GlideLoadListener(emitter)).submit()
        }
    }

    private fun openSettingsPage(context: Context, intent: Intent) {
        SettingsPageHelper.open(context as Activity, 1)
    }

    /**
     * Does nothing if the activity has already been garbage-collected.
     */
    private fun removeActivityObserver() {
        wrContext.get()?.lifecycle?.removeObserver(this)
    }

    /**
     * A null drawable, as on the load-failure path, leaves the shortcut without an explicit icon.
     * The builder uses the application context, while the icon is built with the caller's context.
     * The outcome of the pin request reaches the shared action.
     */
    private fun createAndPinShortcut(
        context: Context,
        id: String,
        title: String,
        iconDrawable: Drawable?,
        intent: Intent,
        isHideCornerIconFlag: Boolean = false,
        isAutomatic: Boolean = false
    ) {
        val persistableBundle = PersistableBundle().apply {
            putBoolean(KEY_SKIP_CONFIRM, true)
            putBoolean(KEY_APPROVAL_DIALOG_DISABLE, true)
            if (isHideCornerIconFlag) {
                putBoolean(KEY_REALME_NO_CORNER, true)
            }
        }
        val shortcutInfo = ShortcutInfoCompat.Builder(appCtx, id)
            .apply {
                setShortLabel(title)
                setAlwaysBadged()
                iconDrawable?.let { setIconFromDrawable(it, context, false) }
                setActionIntent(intent, "android.intent.action.VIEW")
                setExtras(persistableBundle)
            }
            .build()
        Shortcut.requestPinShortcut(context, shortcutInfo, isAutomatic, action)
    }

    /**
     * The neutral button sends the user to the permission settings, and the negative button only
     * closes the dialog. isDialogShowing is set after showDialog returns, and each button handler
     * clears it.
     */
    private fun showApprovalDialog(context: Context) {
        val dialogParams = DialogHelper.Params().apply {
            setTitle(
                ResourceUtils.getFormattedString(
                    2131889850,
                    SourceNameHelper.getDefaultSourceName()
                )
            )
            setNeutralButton(
                ResourceUtils.getString4(2131889617),
                { dialog, which ->
                    onApprovalConfirmed(context, dialog, which)
                },
                ResourceUtils.getColor(2131103399)
            )
            setNegativeButton(2131889492) { dialog, which ->
                onApprovalDeclined(dialog, which)
            }
        }
        dialogParams.build().showDialog(context)
        isDialogShowing = true
    }

    /**
     * Setting shouldAddOnResume after opening the settings makes the activity's next onResume
     * retry the stored pin when the user comes back.
     */
    private fun onApprovalConfirmed(context: Context, dialog: DialogInterface, which: Int) {
        isDialogShowing = false
        dialog.dismiss()
        Shortcut.openPermissionSetting(context)
        shouldAddOnResume = true
    }

    private fun onApprovalDeclined(dialog: DialogInterface, which: Int) {
        isDialogShowing = false
        dialog.dismiss()
    }

    /**
     * Returns silently if a snackbar is already showing, the activity is gone, or the content root
     * is not a ViewGroup. The configured toast time is in seconds; for example, 3 becomes 3000 ms.
     */
    private fun showSnackBar(isCornerIconHidden: Boolean, onClickAction: () -> Unit) {
        if (isSnackBarShowing) return
        val activity = wrContext.get() as? Activity ?: return
        val rootView = activity.findViewById<View>(android.R.id.content) as? ViewGroup ?: return
        val message = ResourceUtils.getString4(
            if (isCornerIconHidden) 2131889845
            else 2131889844
        )
        val duration = shortConfig.getToastTime() * 1000
        val bottomMargin = 88f.px
        snackBar = ShortcutSnackBar.make(rootView, message, duration, bottomMargin)
        snackBar?.setIconDrawable(2131234668)
        snackBar?.setAction(2131889842) {
            onClickAction.invoke()
        }
        snackBar?.setOnStatusChangeListener(SnackBarStatusListener())
        snackBar?.show()
    }

    // ========== 公有方法 ==========

    fun addStoredShortcut(context: Context, pageId: String, addType: Int): Boolean {
        val intent = pendingIntent ?: return false
        return addShortcut(
            context,
            pageId,
            shortcutId,
            shortcutTitle,
            shortcutIcon,
            intent,
            addType
        )
    }

    /**
     * Returns false when the context is not a FragmentActivity or canAddShortcut rejects the
     * request. Otherwise it returns true, even though the pin itself finishes asynchronously.
     */
    fun addShortcut(
        context: Context,
        pageId: String,
        id: String,
        title: String,
        shortcutIcon: String,
        intent: Intent,
        addType: Int
    ): Boolean {
        if (context !is FragmentActivity) return false
        if (!canAddShortcut(id, title, addType)) return false

        contextRef = WeakReference(context)
        this.pageId = pageId
        shortcutId = id
        shortcutTitle = title
        this.shortcutIcon = shortcutIcon
        pendingIntent = intent
        this.addType = addType
        wrContext = WeakReference(context)

        if (isSnackBarShowing) {
            snackBar?.dismiss()
            isSnackBarShowing = false
        }

        // Removing before adding keeps a single registration. Adding while the activity is resumed
        // delivers onResume straight away, so onResume's checks can run within this call.
        context.lifecycle.removeObserver(this)
        context.lifecycle.addObserver(this)

        // Types 2 and 3 pin at once. Every other type goes through the snackbar, and type 0
        // selects the hidden-corner message. The snackbar action opens the approval dialog when
        // shortcuts are not supported.
        if (addType == 2 || addType == 3) {
            addShortcutSimple(context, id, title, shortcutIcon, null as Drawable?, intent)
        } else {
            val isCornerIconHidden = addType == 0
            val onClickAction: () -> Unit = {
                if (Shortcut.isSupportShortCut(context)) {
                    addShortcutSimple(context, id, title, shortcutIcon, null as Drawable?, intent)
                } else {
                    showApprovalDialog(context)
                }
            }
            showSnackBar(isCornerIconHidden, onClickAction)
        }
        return true
    }

    /**
     * ShortcutManager exists only from API 25, hence the version gate. Any exception from the
     * system service is logged instead of thrown.
     */
    fun disableShortcuts(context: Context, ids: List<String>) {
        if (!ComponentUtils.isAtLeastNMr1()) return
        kotlin.runCatching {
            context.getSystemService(ShortcutManager::class.java)?.disableShortcuts(ids)
        }.onFailure { throwable ->
            YoliLog.error(TAG, "disableShortcuts error:" + throwable.message)
        }
    }

    /**
     * The snackbar's status listener clears isSnackBarShowing once the dismissal completes.
     */
    fun dismissSnackBar() {
        if (isSnackBarShowing) snackBar?.dismiss()
    }

    /**
     * Skips the Glide step and pins directly with the given drawable, with isAutomatic false.
     */
    fun addShortcutWithIcon(
        context: Context,
        id: String,
        title: String,
        drawable: Drawable,
        intent: Intent,
        isHideCornerIconFlag: Boolean = false
    ) {
        loadingLiveData.value = false
        createAndPinShortcut(
            context,
            id,
            title,
            drawable,
            intent,
            isHideCornerIconFlag
        )
    }

    /**
     * A null context is ignored. After starting the add, a callback, when one is given, is handed
     * to an AddShortcutWatcher together with a check of whether the shortcut now exists.
     * supportCallback first marks that an add was requested.
     */
    fun handleAddShortcut(
        context: Context?,
        info: ShortAddInfo,
        supportCallback: Boolean = false,
        callback: ShortcutCallback? = null
    ) {
        if (context == null) return
        TellaToLogger.i(
            TAG,
            "handleAddShortcut,callback = $callback"
        )
        handleAddShortcut(
            context,
            info.uniqueId,
            info.title,
            info.coverImageUrl,
            info.drawable,
            info.intent,
            info.isHideCornerIcon
        )
        if (callback != null) {
            val watcher = AddShortcutWatcher()
            if (supportCallback) {
                watcher.markAddRequested()
            }
            watcher.watch(context, { Shortcut.hasShortcut(info.uniqueId, info.title) }, callback)
        }
    }

    /**
     * The icon loads on the network executor and pinning runs on the main thread. On a load error
     * the shortcut is still pinned without an icon. The empty error consumer in subscribe keeps
     * the error from being rethrown, and the disposable is discarded.
     */
    @SuppressLint("CheckResult")
    fun handleAddShortcut(
        context: Context,
        id: String,
        title: String,
        coverImageUrl: String? = null,
        iconDrawable: Drawable? = null,
        intent: Intent,
        isHideCornerIconFlag: Boolean = false,
        isAutomatic: Boolean = false
    ) {
        loadingLiveData.value = false
        loadIconDrawable(context, coverImageUrl, iconDrawable)
            .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .observeOn(Schedulers.from(AppExecutors.mainThread()))
            .doOnSuccess { drawable ->
                createAndPinShortcut(
                    context,
                    id,
                    title,
                    drawable,
                    intent,
                    isHideCornerIconFlag,
                    isAutomatic
                )
            }
            .doOnError {
                createAndPinShortcut(
                    context,
                    id,
                    title,
                    null,
                    intent,
                    isHideCornerIconFlag,
                    isAutomatic
                )
            }
            .subscribe({ }) { }
    }

    /**
     * The two branches exclude each other, and the pending check wins. A pin accepted by
     * action.onSuccess is verified here: a missing shortcut counts as a refusal and detaches the
     * observer. The flag is cleared whether or not the shortcut is found.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (isPendingShortcutCheck) {
            val isRefused = shortcutId.isNotNullOrEmpty() &&
                !Shortcut.hasShortcut(shortcutId, shortcutTitle)
            if (isRefused) {
                recordShortcutAdd(pageId, shortcutId, addType)
                removeActivityObserver()
            }
            isPendingShortcutCheck = false
        } else if (shouldAddOnResume) {
            tryAddPendingShortcut()
        }
    }

    /**
     * An empty list removes all dynamic shortcuts. Each bean loads its icon separately, and the
     * list is published only when the number of built entries equals the number of beans. Entries
     * are appended in completion order, and each one carries its own rank.
     */
    fun addDynamicShortcut(
        context: Context,
        shortcutBeanList: List<DynamicShortcutBean>
    ) {
        if (shortcutBeanList.isEmpty()) {
            Shortcut.removeAllDynamicShortcuts(context)
            return
        }
        val validShortcutList = ArrayList<ShortcutInfoCompat>()
        shortcutBeanList.forEach { shortcutBean ->
            val coverImageUrl = shortcutBean.icon ?: ""
            loadIconDrawable(context, coverImageUrl)
                .subscribe({ iconDrawable ->
                    val shortcutInfo = YoliShortcutUtil.buildDynamicShortcutInfo(
                        context,
                        shortcutBean,
                        iconDrawable
                    )
                    validShortcutList.add(shortcutInfo)
                    if (validShortcutList.size == shortcutBeanList.size) {
                        Shortcut.setDynamicShortcuts(context, validShortcutList)
                    }
                }) { }
        }
    }

    fun getMaxShortcutCount(): Int = shortConfig.getPlayInterval()

    fun isDialogShowing(): Boolean = isDialogShowing

    /**
     * Registers the shared callback, whose onResult detaches the activity observer.
     */
    fun registerShortcutCallback(context: Context?) {
        Shortcut.registerCallback(callback)
    }

    fun isPendingShortcutCheck(): Boolean = isPendingShortcutCheck

    fun isShortcutFeatureEnabled(): Boolean = Shortcut.isFeatureEnabled()
}
