/*
 * Maps tab types to the fragment classes served through ServiceRouter, and binds bottom-tab icons
 * in three forms: paired normal and pressed image views switched by alpha, GIF views, and Lottie
 * animations loaded from a URL or from a bundled asset. The companion keeps one shared value,
 * pressTabId, written by setPressId and read by applyStaticAlpha, playTabAnimation and
 * AlphaSwapListener, so a new selection should be stored before the tabs are rebound. View tags
 * record what each view last showed, letting repeated bind calls skip reloading.
 * hasUncachedDynamicPic and isLottieCached look for the file Lottie keeps for a URL in its network
 * cache directory.
 */
package com.heytap.yoli.maintabact

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import androidx.core.view.animation.PathInterpolatorCompat
import app.AppContextHolder
import app.log4.YoliLog
import app.service.ServiceRouter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.network.FileExtension
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.heytap.common.image.widget.DrawableView
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.mid_kit.common.view.GifDraweeSelfAdapterView
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.IVideoDetailFeedService
import com.heytap.yoli.commoninterface.localvideo.provide.connector.ILocalvideoService
import com.heytap.yoli.commoninterface.maintab.provide.connector.IH5FragmentService
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo
import com.heytap.yoli.commoninterface.minetab.provide.connector.IMineTabService
import ui.image.ImageLoader2
import java.io.File

class MainTabIconHelper {
    companion object {
        private const val TAG = "TabTypeHelperOperater"

        // Entry id of the currently selected tab.
        private var pressTabId: String? = null

        /**
         * H5 tabs go straight to the H5 fragment service without reading entryValue; every other
         * type is resolved by getFragmentClass, which also maps H5 to the same class.
         */
        fun getTabFragmentClass(type: String, entryValue: String): Class<*> {
            return if (type == TabTypeHelper.TabType.H5.type) {
                ServiceRouter.of(IH5FragmentService::class.java).getFragmentClass()
            } else {
                getFragmentClass(type, entryValue)
            }
        }

        /**
         * Branches are checked top to bottom and the first match wins; a null or unknown type
         * falls to the home tab fragment class, so a class is always returned. The LOCALVIDEO
         * branch returns whatever getDetailActivityClass gives, and value is not read here.
         */
        private fun getFragmentClass(
            type: String?, value: String?
        ): Class<*> {
            return when {
                type == TabTypeHelper.TabType.HOME_PAGE.type || type == TabTypeHelper.TabType.FREE_CHANNEL_SV.type ->
                    ServiceRouter.of(IMainTabService::class.java).getHomeTabFragmentClass()

                type == TabTypeHelper.TabType.IMMERSIVE_SMALL_VIDEO.type ->
                    ServiceRouter.of(IVideoDetailFeedService::class.java)
                        .getInstanceDetailFeedFragmentCls()

                type == TabTypeHelper.TabType.SMALL_VIDEO.type ->
                    ServiceRouter.of(IMainTabService::class.java).getSecondTabFragmentClass()

                type == TabTypeHelper.TabType.ELLATIA.type ->
                    ServiceRouter.of(IMainTabService::class.java).getThirdTabFragmentClass()

                type == TabTypeHelper.TabType.MY_ENTRY.type ->
                    ServiceRouter.of(IMineTabService::class.java).getFragment()

                type == TabTypeHelper.TabType.H5.type ->
                    ServiceRouter.of(IH5FragmentService::class.java).getFragmentClass()

                type == TabTypeHelper.TabType.LOCALVIDEO.type ->
                    ServiceRouter.of(ILocalvideoService::class.java)
                        .getDetailActivityClass()

                type == TabTypeHelper.TabType.LONG_VIDEO.type || type == TabTypeHelper.TabType.LONG_CHANNEL.type || type == TabTypeHelper.TabType.FREE_CHANNEL_LV.type ->
                    ServiceRouter.of(IHomeService::class.java).filmMainFragmentClass

                type == TabTypeHelper.TabType.SMALL_VIDEO.type -> {
                    ServiceRouter.of(IMainTabService::class.java).getSecondTabFragmentClass()
                }

                else -> getDefaultFragmentClass()
            }
        }

        /**
         * Shared fallback for types with no branch of their own.
         */
        private fun getDefaultFragmentClass(): Class<*> {
            return ServiceRouter.of(IMainTabService::class.java).getHomeTabFragmentClass()
        }

        /**
         * Only the pressed view's tag is compared, so calling again with the same URL, night mode
         * and press state changes nothing. The icon images are loaded only when isFirstTab is
         * true; other calls just switch visibility between the two views, by fade or directly.
         */
        fun bindTab(
            normalView: DrawableView,
            pressView: DrawableView,
            tabInfo: TabInfo,
            isPress: Boolean,
            isNightMode: Boolean,
            isAnimation: Boolean,
            isFirstTab: Boolean
        ) {
            val url = pickPicUrl(tabInfo, isPress, isNightMode)
            // With a URL the tag is the URL plus the night flag; without one it is the entry id
            // plus both flags, so entry "a1", day mode, pressed gives "a1falsetrue". Any change of
            // URL, mode or press state yields a different tag.
            val tag: String =
                if (url.isNullOrEmpty()) tabInfo.entryId + isNightMode + isPress else url + isNightMode
            if (isFirstTab) {
                bindTabIcons(normalView, pressView, tabInfo, isNightMode)
            }
            // The tag is stored before the alpha change starts, so a second call made during the
            // 150 ms fade does not start another one.
            if (pressView.tag != tag) {
                pressView.tag = tag
                if (isAnimation) {
                    animateAlphaSwap(isPress, pressView, normalView, tabInfo.entryId)
                } else {
                    applyStaticAlpha(tabInfo.entryId, pressView, normalView)
                }
            }
        }

        /**
         * Only the view for the current state, pressed or normal, is given picUrl, and only when
         * its tag differs from the entry id, so a new URL for the same entry is not applied.
         * Unlike bindTab, alpha is updated on every call, whatever the tag says.
         */
        fun bindGifTab(
            normalView: GifDraweeSelfAdapterView,
            pressView: GifDraweeSelfAdapterView,
            picUrl: String,
            tabInfo: TabInfo,
            isPress: Boolean,
            isAnimation: Boolean
        ) {
            val view = if (isPress) pressView else normalView
            val entryId: String = tabInfo.entryId
            if (view.tag != entryId) {
                view.setImageURI(picUrl)
                view.tag = entryId
            }
            if (isAnimation) {
                animateAlphaSwap(isPress, pressView, normalView, entryId)
            } else {
                applyStaticAlpha(entryId, pressView, normalView)
            }
        }

        /**
         * The tag joins the chosen dynamic URL and the night flag; a null URL turns into the text
         * "null" in the template, e.g. "nulltrue". When the tag already matches, nothing is loaded
         * and the current composition is only replayed according to the selection. The tag is set
         * right after the load starts, before the asynchronous result arrives.
         */
        fun bindLottieTab(
            context: Context,
            tabInfo: TabInfo,
            position: Int,
            isPress: Boolean,
            iv: LottieAnimationView,
            isAnimation: Boolean,
            isNightMode: Boolean
        ) {
            val lottieUrl = if (isNightMode) tabInfo.darkDynamicPic else tabInfo.brightDynamicPic
            val tag = "$lottieUrl$isNightMode"
            if (iv.tag != tag) {
                val tabType = tabInfo.entryType
                val tabName = tabInfo.entryName
                val tabValue = tabInfo.entryValue
                val defaultFileName = resolveLottieFileName(
                    isNightMode,
                    tabType,
                    tabName,
                    tabValue,
                    position
                )

                // Remote animation first; the bundled file is used when it fails to load.
                if (!lottieUrl.isNullOrEmpty() && !isAnimation) {
                    // The URL is also passed as the cache key, which ties the download to the file
                    // name checked by isLottieCached. Success and failure both end in
                    // playTabAnimation, through the remote or the asset composition.
                    val task = LottieCompositionFactory.fromUrl(context, lottieUrl, lottieUrl)
                    task.addListener { setCompositionAndPlay(it, tabInfo.entryId, iv) }
                    task.addFailureListener { loadCachedAnimation(context, defaultFileName, tabInfo.entryId, iv) }
                } else {
                    loadCachedAnimation(context, defaultFileName, tabInfo.entryId, iv)
                }
                iv.tag = tag
            } else {
                playTabAnimation(tabInfo.entryId, iv)
            }
        }

        /**
         * Returns true as soon as one tab is not a link tab, has linkage equal to 1 and has no
         * cached file for its day or night dynamic URL; an empty list gives false. Link tabs and
         * tabs with any other linkage value are never counted.
         */
        fun hasUncachedDynamicPic(list: List<TabInfo>, isNightMode: Boolean): Boolean {
            return list.any { tabInfo ->
                !isLinkTab(tabInfo) && run {
                    val url = if (isNightMode) tabInfo.darkDynamicPic else tabInfo.brightDynamicPic
                    tabInfo.linkage == 1 && !isLottieCached(url)
                }
            }
        }

        /**
         * Checks only that the file exists at cacheDir/lottie_network_cache/<name from
         * buildCacheFileName>; its contents and age are not looked at.
         */
        fun isLottieCached(url: String): Boolean {
            val cacheDir = File(
                AppContextHolder.getInstance().getContext().cacheDir,
                "lottie_network_cache"
            )
            return File(cacheDir, buildCacheFileName(url)).exists()
        }

        // True for a tab named "首页" in the first position.
        private fun isHomePage(name: String?, position: Int): Boolean {
            // Uses the nullable String equals extension, so a null name gives false instead of
            // throwing.
            return position == 0 && name.equals("首页")
        }

        /**
         * A null tab or a null entryType gives false; otherwise this is the same type test as
         * isLinkType.
         */
        fun isLinkTab(tabInfo: TabInfo?): Boolean {
            return tabInfo != null && tabInfo.entryType != null && (tabInfo.entryType == TabTypeHelper.TabType.H5.type || tabInfo.entryType == TabTypeHelper.TabType.DEEPLINK.type || tabInfo.entryType == TabTypeHelper.TabType.INTERNAL_DEEPLIN.type)
        }

        /**
         * A null type matches none of the three link types and gives false.
         */
        fun isLinkType(type: String?): Boolean {
            return type == TabTypeHelper.TabType.H5.type || type == TabTypeHelper.TabType.DEEPLINK.type || type == TabTypeHelper.TabType.INTERNAL_DEEPLIN.type
        }

        /**
         * Runs on the Lottie result callback for both the remote and the asset path, so the frame
         * logic always sees the newly set composition.
         */
        private fun setCompositionAndPlay(
            result: LottieComposition,
            tabIdStr: String,
            iv: LottieAnimationView
        ) {
            iv.setComposition(result)
            playTabAnimation(tabIdStr, iv)
        }

        // At the last frame: the selected tab replays frames 0-30, others reset.
        // Otherwise an unselected tab plays on from frame 30.
        @SuppressLint("RestrictedApi")
        private fun playTabAnimation(tabIdStr: String, iv: LottieAnimationView) {
            try {
                // The frame is compared with the integer maxFrame to tell whether the animation
                // has reached its end.
                val currentFrame = iv.frame
                val totalFrame = iv.maxFrame.toInt()
                when (currentFrame) {
                    totalFrame -> {
                        iv.cancelAnimation()
                        // The lower bound is reset first so earlier ranges set below do not stay
                        // on the view.
                        iv.setMinFrame(0)
                        if (tabIdStr == pressTabId) {
                            // Example: with maxFrame 60 and frame 60, the selected tab plays 0 to
                            // 30, while an unselected tab is moved back to progress 0.
                            iv.setMinAndMaxFrame(0, 30)
                            iv.playAnimation()
                        } else {
                            iv.progress = 0f
                        }
                    }

                    else -> {
                        // A selected tab that has not reached the end is left running as it is.
                        if (tabIdStr == pressTabId) return
                        iv.cancelAnimation()
                        // Example: unselected at frame 45 sets the range 30 to 45 and plays it; at
                        // frame 20 it plays within whatever range is already set.
                        if (30 < currentFrame) {
                            iv.setMinAndMaxFrame(30, currentFrame)
                        }
                        iv.playAnimation()
                    }
                }
            } catch (_: Exception) {
                // Any exception from the frame calls is logged and the view is left as it was.
                YoliLog.error(TAG, "Set animation frame error!")
            }
        }

        private fun loadCachedAnimation(
            context: Context,
            fileName: String,
            tabIdStr: String,
            iv: LottieAnimationView
        ) {
            // Loads the bundled asset named by resolveLottieFileName; only a success listener is
            // attached, so the view changes only when the asset loads.
            LottieCompositionFactory.fromAsset(context, fileName)
                .addListener { setCompositionAndPlay(it, tabIdStr, iv) }
        }

        /**
         * Both icons are loaded at once, each using the day or night URL and a built-in resource
         * for its type as the fallback.
         */
        private fun bindTabIcons(
            normalView: DrawableView,
            pressView: DrawableView,
            tabInfo: TabInfo,
            isNightMode: Boolean
        ) {
            val normalIcon = resolveIconResId(tabInfo, false, isNightMode)
            val pressIcon = resolveIconResId(tabInfo, true, isNightMode)
            val normalUrl = if (isNightMode) tabInfo.darkUnfocusPicUrl else tabInfo.unfocusPicUrl
            val pressUrl = if (isNightMode) tabInfo.darkEntryPicUrl else tabInfo.entryPicUrl
            loadSmallIcon(normalView, normalUrl, normalIcon)
            loadSmallIcon(pressView, pressUrl, pressIcon)
        }

        /**
         * With no URL the view is cleared and shows the built-in resource as its background. With
         * a URL, a valid current drawable is kept as the placeholder so the old icon shows until
         * the new image arrives and crossfades in; otherwise the built-in resource is the
         * placeholder.
         */
        private fun loadSmallIcon(view: DrawableView, url: String?, defaultIconResId: Int) {
            if (url.isNullOrEmpty()) {
                view.clear()
                view.setBackgroundResource(defaultIconResId)
            } else {
                val builder = DrawableCrossFadeFactory.Builder()
                builder.setCrossFadeEnabled(true)
                view.setTransitionOptions(DrawableTransitionOptions.withCrossFade(builder))
                val isValid = view.isDrawableValid(view.drawable)
                YoliLog.debug(TAG, "loadSmallIcon: isDrawableValid = $isValid")
                when {
                    isValid -> view.setPlaceholderImage(view.drawable)
                    else -> view.setPlaceholderImage(defaultIconResId)
                }
                ImageLoader2.loadImageNoStatic(view, url)
            }
        }

        /**
         * Night mode picks one table, day mode the other, and each has the same branches. For
         * LONG_CHANNEL, an entryValue equal to LONG_CHANNEL.typeValue gives the vip icons and any
         * other value gives the channel icons; unmatched types get the img_default pair.
         */
        private fun resolveIconResId(
            tabInfo: TabInfo,
            isPress: Boolean,
            isNightMode: Boolean
        ): Int {
            return when {
                isNightMode -> when {
                    tabInfo.entryType == TabTypeHelper.TabType.HOME_PAGE.type -> if (isPress) R.drawable.home_page_tab_night_down else R.drawable.home_page_tab_night
                    tabInfo.entryType == TabTypeHelper.TabType.LOCALVIDEO.type -> if (isPress) R.drawable.local_entry_tab_night_down else R.drawable.local_entry_tab_night
                    tabInfo.entryType == TabTypeHelper.TabType.MY_ENTRY.type -> if (isPress) R.drawable.my_entry_tab_night_down else R.drawable.my_entry_tab_night
                    tabInfo.entryType == TabTypeHelper.TabType.LONG_VIDEO.type -> if (isPress) R.drawable.img_default_night_down else R.drawable.img_default_night
                    tabInfo.entryType == TabTypeHelper.TabType.LONG_CHANNEL.type -> {
                        if (TabTypeHelper.TabType.LONG_CHANNEL.typeValue == tabInfo.entryValue) if (isPress) R.drawable.vip_entry_tab_night_down else R.drawable.vip_entry_tab_night
                        else if (isPress) R.drawable.channel_entry_tab_night_down else R.drawable.channel_entry_tab_night
                    }

                    tabInfo.entryType == TabTypeHelper.TabType.IMMERSIVE_SMALL_VIDEO.type || tabInfo.entryType == TabTypeHelper.TabType.SMALL_VIDEO.type ->
                        if (isPress) R.drawable.small_video_tab_night_down else R.drawable.small_video_tab_night

                    tabInfo.entryType == TabTypeHelper.TabType.ELLATIA.type -> if (isPress) R.drawable.ellatia_tab_night_down else R.drawable.ellatia_tab_night
                    else -> if (isPress) R.drawable.img_default_night_down else R.drawable.img_default_night
                }

                else -> when {
                    tabInfo.entryType == TabTypeHelper.TabType.HOME_PAGE.type -> if (isPress) R.drawable.home_page_tab_down else R.drawable.home_page_tab
                    tabInfo.entryType == TabTypeHelper.TabType.LOCALVIDEO.type -> if (isPress) R.drawable.local_entry_tab_down else R.drawable.local_entry_tab
                    tabInfo.entryType == TabTypeHelper.TabType.MY_ENTRY.type -> if (isPress) R.drawable.my_entry_tab_down else R.drawable.my_entry_tab
                    tabInfo.entryType == TabTypeHelper.TabType.LONG_VIDEO.type -> if (isPress) R.drawable.img_default_down else R.drawable.img_default
                    tabInfo.entryType == TabTypeHelper.TabType.LONG_CHANNEL.type -> {
                        if (TabTypeHelper.TabType.LONG_CHANNEL.typeValue == tabInfo.entryValue) if (isPress) R.drawable.vip_entry_tab_down else R.drawable.vip_entry_tab
                        else if (isPress) R.drawable.channel_entry_tab_down else R.drawable.channel_entry_tab
                    }

                    tabInfo.entryType == TabTypeHelper.TabType.IMMERSIVE_SMALL_VIDEO.type || tabInfo.entryType == TabTypeHelper.TabType.SMALL_VIDEO.type ->
                        if (isPress) R.drawable.small_video_tab_down else R.drawable.small_video_tab

                    tabInfo.entryType == TabTypeHelper.TabType.ELLATIA.type -> if (isPress) R.drawable.ellatia_tab_down else R.drawable.ellatia_tab
                    else -> if (isPress) R.drawable.img_default_down else R.drawable.img_default
                }
            }
        }

        // Name of the file kept for [url] in the Lottie network cache directory.
        @SuppressLint("RestrictedApi")
        private fun buildCacheFileName(url: String): String {
            return "lottie_cache_" + url.replace(Regex("\\W+"), "") + FileExtension.JSON.extension
        }

        /**
         * Picks the bundled asset for a tab. HOME_PAGE and LONG_VIDEO get the home asset only when
         * the tab is named "首页" at position 0; otherwise HOME_PAGE falls to the small video asset
         * and LONG_VIDEO to the long video one. For LONG_CHANNEL, an entryValue equal to
         * LONG_CHANNEL_VIP.typeValue selects the vip asset.
         */
        private fun resolveLottieFileName(
            isNightMode: Boolean,
            tabType: String,
            tabName: String,
            tabValue: String,
            position: Int
        ): String {
            return if (isNightMode) when {
                tabType == TabTypeHelper.TabType.HOME_PAGE.type -> if (isHomePage(
                        tabName,
                        position
                    )
                ) "home_tab_night.json" else "small_video_tab_night.json"

                tabType == TabTypeHelper.TabType.LOCALVIDEO.type -> "local_video_tab_night.json"
                tabType == TabTypeHelper.TabType.MY_ENTRY.type || tabType == TabTypeHelper.TabType.H5.type -> "my_entry_tab_night.json"
                tabType == TabTypeHelper.TabType.LONG_VIDEO.type -> if (isHomePage(
                        tabName,
                        position
                    )
                ) "home_tab_night.json" else "long_video_tab_night.json"

                tabType == TabTypeHelper.TabType.LONG_CHANNEL.type -> {
                    if (TabTypeHelper.TabType.LONG_CHANNEL_VIP.typeValue.equals(tabValue)) "vip_tab_night.json" else "default_tab_night.json"
                }

                tabType == TabTypeHelper.TabType.SMALL_VIDEO.type -> "small_video_tab_night.json"
                else -> "default_tab_night.json"
            } else when {
                tabType == TabTypeHelper.TabType.HOME_PAGE.type -> if (isHomePage(
                        tabName,
                        position
                    )
                ) "home_tab.json" else "small_video_tab.json"

                tabType == TabTypeHelper.TabType.LOCALVIDEO.type -> "local_video_tab.json"
                tabType == TabTypeHelper.TabType.MY_ENTRY.type || tabType == TabTypeHelper.TabType.H5.type -> "my_entry_tab.json"
                tabType == TabTypeHelper.TabType.LONG_VIDEO.type -> if (isHomePage(
                        tabName,
                        position
                    )
                ) "home_tab.json" else "long_video_tab.json"

                tabType == TabTypeHelper.TabType.LONG_CHANNEL.type -> {
                    if (TabTypeHelper.TabType.LONG_CHANNEL_VIP.typeValue.equals(tabValue)) "vip_tab.json" else "default_tab.json"
                }

                tabType == TabTypeHelper.TabType.SMALL_VIDEO.type -> "small_video_tab.json"
                else -> "default_tab.json"
            }
        }

        /**
         * Pressed state reads the entry URLs and normal state the unfocus URLs, each in its dark
         * or light form; the result may be null or empty.
         */
        private fun pickPicUrl(
            tabInfo: TabInfo,
            isPress: Boolean,
            isNightMode: Boolean
        ): String? {
            return if (isPress) {
                if (isNightMode) tabInfo.darkEntryPicUrl else tabInfo.entryPicUrl
            } else {
                if (isNightMode) tabInfo.darkUnfocusPicUrl else tabInfo.unfocusPicUrl
            }
        }

        /**
         * When selected, the pressed view fades in and the normal view fades out. When not
         * selected, the reverse fade runs only if the pressed view is fully shown, so a tab
         * already showing its normal icon is not faded again.
         */
        private fun animateAlphaSwap(
            isSelected: Boolean,
            pressView: ImageView,
            normalView: ImageView,
            tabId: String
        ) {
            when {
                isSelected -> {
                    startAlphaAnimation(pressView, normalView, pressView, true, tabId)
                    startAlphaAnimation(normalView, normalView, pressView, false, tabId)
                }

                pressView.alpha == 1f -> {
                    startAlphaAnimation(pressView, normalView, pressView, false, tabId)
                    startAlphaAnimation(normalView, normalView, pressView, true, tabId)
                }
            }
        }

        /**
         * The state comes from pressTabId rather than from the caller's isPress, so it follows the
         * last setPressId call.
         */
        private fun applyStaticAlpha(
            tabId: String,
            pressView: DrawableView,
            normalView: DrawableView
        ) {
            if (tabId == pressTabId) {
                pressView.alpha = 1f
                normalView.alpha = 0f
            } else {
                pressView.alpha = 0f
                normalView.alpha = 1f
            }
        }

        @SuppressLint("Recycle")
        private fun startAlphaAnimation(
            view: ImageView,
            normalView: ImageView,
            pressView: ImageView,
            toPress: Boolean,
            pressId: String
        ) {
            // Every call creates a new animator that runs from the fixed start value, whatever the
            // view's current alpha is.
            val animator =
                if (toPress) ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                else ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)

            animator.apply {
                duration = 150
                // Both control points lie on the diagonal, so the timing curve works out as
                // linear.
                interpolator =
                    PathInterpolatorCompat.create(0.17f, 0.17f, 0.83f, 0.83f)
                // The listener gets both views whichever one is animating, so it can set the pair
                // at the end; two listeners fire per swap, and each applies the same result.
                addListener(AlphaSwapListener(pressId, normalView, pressView))
                start()
            }
        }

        /**
         * Stores the selected entry id that the alpha and Lottie logic compare against; it holds
         * until the next call.
         */
        fun setPressId(pressId: String) {
            pressTabId = pressId
        }

        // When the fade ends and the tab is no longer selected, shows the normal icon again.
        class AlphaSwapListener(
            private val pressId: String?,
            private val normalView: ImageView,
            private val pressView: ImageView
        ) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            /**
             * pressTabId is read when the fade ends, not when it starts, so if the selection moved
             * away during the 150 ms the normal icon is restored. A tab that is still selected
             * keeps the alpha its fade left.
             */
            override fun onAnimationEnd(animation: Animator) {
                if (pressId != pressTabId) {
                    normalView.alpha = 1f
                    pressView.alpha = 0f
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }
    }
}
