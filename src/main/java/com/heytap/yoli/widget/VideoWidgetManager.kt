/*
 * Keeps a floating back button pinned to the left edge of each activity's decor view, pointing at
 * a target app chosen from a comma-separated package list. The first attach registers app-wide
 * lifecycle callbacks, and from then on every resumed activity gets the button and every destroyed
 * one loses it. Two pieces of shared state connect the views. targetPackage supplies the icon, the
 * launch target and the reported source, and floatY carries the button's last vertical position
 * between activities. A click asks RetainDialogManager whether a retain dialog may show, then
 * shows it or launches the target app, falling back to moving the task to the back.
 */
package com.heytap.yoli.widget

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.AppContextHolder
import app.lifecycle.LifecycleScopeProvider
import app.log4.YoliLog
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.utils.ConvertUtils
import com.heytap.longvideo.framework.utils.RxUtils
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.widget.databinding.YoliWidgetFloatBackLayoutBinding
import com.uber.autodispose.AutoDispose
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

object VideoWidgetManager {

    const val TAG = "VideoWidgetManager"

    fun isFloatSupported(): Boolean {
        return false
    }

    fun queryFloatSupported(): Single<Boolean> {
        return Single.just(false)
    }

    fun queryFloatEnabled(): Single<Boolean> {
        return Single.just(false)
    }

    fun showFloatView(
        activity: Activity,
        pkgNames: String
    ) {
        // On a special-shaped device the method returns early, so targetPackage keeps whatever
        // value it had before.
        if (isSpecialShapedDevice()) {
            return
        }
        // targetPackage must be set before attaching, because createFloatView reads it for the
        // icon and later clicks read it for the launch intent.
        targetPackage = selectInstalledPackage(pkgNames)
        attachFloatViewTo(activity)
    }

    fun removeFloatView(
        activity: Activity
    ) {
        // The container is found by its fixed id, so this does nothing when no button was
        // attached; onActivityDestroyed relies on that.
        val decorView = activity.window.decorView as ViewGroup
        val floatView: View? = decorView.findViewById(R.id.yoli_widget_video_float)
        if (floatView != null) {
            decorView.removeView(floatView)
        }
    }

    fun setRetainVisible(
        activity: Activity,
        isVisible: Boolean
    ) {
        // This switches the FloatBackView's enabled state through setEnabled and does nothing when
        // no float container is attached.
        val floatView = findFloatView(activity)
        floatView?.setEnabled(isVisible)
    }

    fun refreshFloatView(
        activity: Activity,
        isDarkMode: Boolean
    ) {
        val decorView = activity.window.decorView as ViewGroup
        val floatView: FrameLayout? =
            decorView.findViewById(R.id.yoli_widget_video_float)
        if (floatView != null) {
            // The button sits under R.id.image inside the container; after the icon set switches
            // for dark mode, the target app's icon is applied again from targetPackage.
            val floatBackView = floatView.findViewById<FloatBackView>(R.id.image)
            if (floatBackView != null) {
                floatBackView.refreshIcons(isDarkMode)
                floatBackView.setIcon(getAppIcon(activity, targetPackage))
            }
        }
    }

    fun setRetainConfig(config: RetainDialogConfig) {
        RetainDialogManager.applyConfig(config)
    }

    fun handleRetainCallback(context: Context, callback: (() -> Unit)? = null) {
    }

    fun getSourcePackage(): String {
        return targetPackage
    }

    /**
     * Guards the lifecycle-callback registration so it happens once; registering again would
     * attach and remove the button more than once per lifecycle event.
     */
    var isInitialized = false
    var targetPackage: String = ""
    /**
     * Starts at 588dp in pixels and is overwritten by the button's layout callback, so a button
     * attached in another activity opens at the last position.
     */
    var floatY: Float = ConvertUtils.dp2px(588f).toFloat()

    private fun ensureInitialized() {
        // The application context is cast to Application because
        // registerActivityLifecycleCallbacks exists only there.
        val context = AppContextHolder.getInstance().getAppContext() as Application
        registerCallbacks(context)
        isInitialized = true
    }

    private fun findFloatView(activity: Activity): FloatBackView? {
        val decorView = activity.window.decorView
        val content = decorView.findViewById<FrameLayout>(R.id.yoli_widget_video_float)
        if (content != null) {
            val childCount: Int = content.getChildCount()
            // Walks every child index of the float container attached to the decor view.
            for (i in 0 until childCount) {
                val child = content.getChildAt(i)
                // Returns the float button inside the float container.
                if (child is FloatBackView) {
                    return child
                }
            }
        }
        return null
    }

    private fun createFloatView(
        context: Activity,
        pkgName: String?
    ): View {
        // The view is inflated without a parent; attachFloatViewTo gives the returned root its id
        // and layout params.
        val layoutBinding = YoliWidgetFloatBackLayoutBinding.inflate(
            LayoutInflater.from(context)
        )

        with(layoutBinding.floatBack) {
            setIcon(getAppIcon(context, pkgName))
            setOnClickListener {
                onFloatBackClick(context, it)
            }
            // Each layout update stores the button's y in the shared floatY, which
            // attachFloatViewTo later applies to buttons in other activities.
            setLayoutUpdateCallback {
                floatY = it
                YoliLog.debug(TAG, "curY = $floatY")
            }
            y = VideoWidgetManager.floatY
        }
        return layoutBinding.getRoot()
    }

    private fun attachFloatViewTo(
        activity: Activity
    ) {
        // After this first call, onActivityResumed re-enters this method for every activity that
        // resumes.
        if (!isInitialized) {
            ensureInitialized()
        }
        val decorView = activity.window.decorView as ViewGroup
        val floatView: FrameLayout? =
            decorView.findViewById(R.id.yoli_widget_video_float)
        // The container is created once per decor view as an 80dp-wide, full-height strip, and the
        // exposure is reported only here, so resuming an activity that already has the button
        // reports nothing.
        if (floatView == null) {
            val floatBackView = createFloatView(activity, targetPackage)
            floatBackView.id = R.id.yoli_widget_video_float
            val fl = FrameLayout.LayoutParams(
                ConvertUtils.dp2px(80f),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            decorView.addView(floatBackView, fl)

            // video float is exposed
            WidgetReportManager.reportFloatBtnExpose(activity)
        } else {
            // Re-syncs an existing button with floatY; for example, if the button is moved to
            // 400px in activity B, returning to A moves A's button to 400px.
            floatView.getChildAt(0).setY(floatY)
        }
    }

    private fun onFloatBackClick(
        activity: Activity,
        view: View,
    ) {

        // A query that gives no result within 5 seconds fails with a timeout error, which goes to
        // onError and falls through to openTargetOrBack.
        val batchSingle =
            RetainDialogManager.queryCanShowRetainDialog()
                .timeout(5, TimeUnit.SECONDS)
                .compose(RxUtils.singleTransformer())

        val onSuccess = Consumer<Boolean> { canShowRetainDialog: Boolean ->
            if (canShowRetainDialog) {
                showRetainDialog(activity)
            } else {
                openTargetOrBack(activity)
            }
        }
        val onError = Consumer<Throwable> { error: Throwable ->
            YoliLog.error(TAG, "queryCanShowRetainDialog error $error")
            openTargetOrBack(activity)
        }
        // For a LifecycleOwner the subscription is disposed at ON_DESTROY.
        if (activity is LifecycleOwner) {
            batchSingle.`as`(
                AutoDispose.autoDisposable<Boolean>(
                    LifecycleScopeProvider.forOwnerUntil(activity, Lifecycle.Event.ON_DESTROY)
                )
            ).subscribe(onSuccess, onError)
        } else {
            // Without a LifecycleOwner the subscription is not tied to the activity and runs until
            // the Single finishes.
            batchSingle.subscribe(onSuccess, onError)
        }

        // video float is selected
        WidgetReportManager.reportFloatBtnClick(activity)
    }

    private fun showRetainDialog(context: Context) {
        // The first lambda routes through handleRetainCallback before opening the target; the
        // second opens the target directly.
        RetainDialogManager.showRetainDialog(
            context,
            {
                handleRetainCallback(context) {
                    openTargetOrBack(context)
                }
            },
            {
                openTargetOrBack(context)
            }
        )
    }

    private fun openTargetOrBack(
        context: Context
    ) {
        // getLaunchIntentForPackage gives null when the package is not installed or has no
        // launcher entry; then an Activity moves its task to the back, and any other context does
        // nothing.
        val resolveInfo: Intent? = context.packageManager
            .getLaunchIntentForPackage(targetPackage)
        if (resolveInfo != null) {
            context.startActivity(resolveInfo)
        } else if (context is Activity) {
            context.moveTaskToBack(true)
        }
    }

    private fun getAppIcon(
        context: Context,
        packageName: String?
    ): Drawable? {
        // A null or empty package gives no icon.
        if (packageName.isNullOrEmpty()) {
            return null
        }
        // Returns null if the package is not installed.
        return try {
            context.packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    private fun registerCallbacks(application: Application) {
        // Only the resume and destroy callbacks act on the button; the others just log.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                YoliLog.debug(TAG, "onActivityCreated")
            }

            override fun onActivityStarted(activity: Activity) {
                YoliLog.debug(TAG, "onActivityStarted")
            }

            override fun onActivityResumed(activity: Activity) {
                YoliLog.debug(TAG, "onActivityResumed")
                attachFloatViewTo(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                YoliLog.debug(TAG, "onActivityPaused")
            }

            override fun onActivityStopped(activity: Activity) {
                YoliLog.debug(TAG, "onActivityStopped")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                YoliLog.debug(TAG, "onActivitySaveInstanceState")
            }

            override fun onActivityDestroyed(activity: Activity) {
                YoliLog.debug(TAG, "onActivityDestroyed")
                removeFloatView(activity)
            }
        })
    }

    private fun createSlideAnimator(
        view: View
    ): ObjectAnimator {
        // Slides the view along translationX from -70dp to 0 over 500 ms, easing through the given
        // cubic path.
        val path = PathInterpolator(0.17f, 0.17f, 0.1f, 1.0f)
        val slideAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
            view,
            "translationX",
            -ConvertUtils.dp2px(70f).toFloat(),
            0f
        ).apply {
            duration = 500L
            startDelay = 0L
            interpolator = path
        }
        return slideAnimator
    }

    private fun selectInstalledPackage(ids: String): String {
        // In a comma list the first installed package wins, so "a,b" with only b installed gives
        // "b"; if none are installed the whole string is returned, and a string without a comma is
        // returned unchanged.
        if (ids.contains(",")) {
            val splits = ids.split(",")
            splits.forEach {
                if (AppUtils.isApkInstalled(AppContextHolder.getInstance().getAppContext(), it)) {
                    return it
                }
            }
            return ids
        }

        return ids
    }
}
