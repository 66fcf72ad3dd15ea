/*
 * Attaches a given view to the container that a factory supplies for its screen scene, such as the
 * comment list, empty, error, loading, top bar, bottom bar or H5 views. Every call goes through a
 * nullable factory reference, so addView2Container and setDefaultRootLayout do nothing until
 * setViewContainerFactory has been called.
 */
package com.heytap.unified.comment.base.common.ui

import android.view.View
import android.view.ViewGroup
import com.heytap.unified.comment.base.common.ViewScene

class UnifiedViewTreeHelper {

    /**
     * Null until setViewContainerFactory runs; every use is null-safe, so calls made before then
     * are silently dropped.
     */
    private var viewContainerFactory: IUnifiedCommentViewContainerFactory? = null

    /**
     * Each listed scene calls its own factory method and then addChildViewSafely on the returned
     * container; if the factory or that container is null, the view is not attached. Scenes not
     * listed reach the else branch and are ignored.
     */
    fun addView2Container(view: View, scene: ViewScene) {
        when (scene) {
            ViewScene.COMMENT_LIST -> {
                viewContainerFactory?.createCommentListViewContainer()?.addChildViewSafely(
                    view
                )
            }
            ViewScene.LIST_EMPTY -> {
                viewContainerFactory?.createListEmptyViewContainer()?.addChildViewSafely(
                    view
                )
            }
            ViewScene.LIST_ERROR -> {
                viewContainerFactory?.createListErrorViewContainer()?.addChildViewSafely(
                    view
                )
            }
            ViewScene.LIST_LOADING -> {
                viewContainerFactory?.createListLoadingViewContainer()?.addChildViewSafely(
                    view
                )
            }
            ViewScene.LIST_NO_NET -> {
                viewContainerFactory?.createListNoNetViewContainer()?.addChildViewSafely(
                    view
                )
            }
            ViewScene.COMMENT_DISABLE_SHOW -> viewContainerFactory?.createCommentDisableViewContainer()
                ?.addChildViewSafely(
                    view
                )
            ViewScene.TOP_BAR -> {
                viewContainerFactory?.createTopBarViewContainer()?.addChildViewSafely(view)
            }
            ViewScene.BOTTOM_BAR -> {
                viewContainerFactory?.createBottomBarViewContainer()?.addChildViewSafely(
                    view
                )
            }
            ViewScene.H5_PRE_VIEW -> viewContainerFactory?.createH5PreViewContainer()?.addChildViewSafely(
                view
            )
            ViewScene.H5_WINDOW_HEADER -> viewContainerFactory?.createH5WindowHeaderViewContainer()?.addChildViewSafely(
                view
            )
            ViewScene.H5_ERROR_PAGE -> viewContainerFactory?.createH5ErrorPageViewContainer()?.addChildViewSafely(
                view
            )

            ViewScene.SDK_OFF_LINE -> {
                viewContainerFactory?.createSDKOfflineContainer()?.addChildViewSafely(view)
            }

            else -> {
            }
        }
    }

    /**
     * Forwarded to the factory; it has no effect when no factory is set yet, so
     * setViewContainerFactory must come first.
     */
    fun setDefaultRootLayout(rootLayout: ViewGroup) {
        viewContainerFactory?.setDefaultRootLayout(rootLayout)
    }

    /**
     * Replaces any earlier factory; later addView2Container calls use the new one.
     */
    fun setViewContainerFactory(viewContainerFactory: IUnifiedCommentViewContainerFactory) {
        this.viewContainerFactory = viewContainerFactory
    }

}
