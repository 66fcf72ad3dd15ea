/*
 * Builds implementations of the comment component's interfaces by reflection. Each method takes a
 * UnifiedInterfaceKey, asks implClassProvider for a class name, falls back to the key's
 * defaultImplClass, loads that class and calls its no-argument constructor. Each call makes a new
 * object; the comment model is created through ViewModelProvider.NewInstanceFactory rather than
 * the constructor directly. Only the image loader is kept after its first creation, so
 * implClassProvider must be set before the first getImageLoader call for its class name to take
 * effect there.
 */
package com.heytap.unified.comment.base.common.interface_impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.heytap.unified.comment.base.common.imageloader.IImageLoader
import com.heytap.unified.comment.base.common.stat.IDurationRecord
import com.heytap.unified.comment.base.common.stat.IUnifiedStatInit
import com.heytap.unified.comment.base.common.ui.IUnifiedTopicListDialogWrapper
import com.heytap.unified.comment.base.common.ui.android.IUnifiedPagingStrategy
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebCommentViewFactory

/**
 * 评论组件各接口实现的工厂类。
 *
 * 实现类名由 [implClassProvider] 提供，未提供时使用接口的默认实现类。
 */
class UnifiedImplementsFactory {

    companion object {

        /**
         * Null until the first getImageLoader call, then holds the shared loader for the rest of
         * the process.
         */
        private var IMAGE_LOADER: IImageLoader? = null

        /**
         * Resolves the class name for a key: with no provider, or with a provider that maps the
         * key to null or to an empty string, the key's defaultImplClass is used. Only a non-empty
         * provider entry overrides it.
         */
        private fun getImplClassOf(key: UnifiedInterfaceKey): String {
            val className = implClassProvider?.of(key)
            return if (className.isNullOrEmpty()) key.defaultImplClass else className
        }

        /**
         * Despite its name, returns a new instance rather than a constructor. Class.forName throws
         * if the class cannot be found, and getDeclaredConstructor throws if there is no
         * no-argument constructor. newInstance fails for a constructor that is not accessible,
         * since none is made accessible here.
         */
        private fun getConstructor(className: String) =
            Class.forName(className).getDeclaredConstructor().newInstance()

        /**
         * Read on every create call, so replacing it changes later results; null means all keys
         * use their defaults.
         */
        var implClassProvider: UnifiedInterfaceImplClassProvider? = null

        /**
         * 创建附件 View 工厂的实现类
         */
        fun <T> createAttachmentViewFactory(): T =
            getConstructor(getImplClassOf(UnifiedInterfaceKey.INTERFACE_ATTACHMENT_VIEW_FACTORY)) as T

        /**
         * 创建评论组件的 Controller。
         */
        fun <T> createCommentController(): T =
            getConstructor(getImplClassOf(UnifiedInterfaceKey.INTERFACE_COMMENT_CONTROLLER)) as T

        /**
         * 创建评论组件的 Model，通过 ViewModelProvider.NewInstanceFactory 实例化。
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> createCommentModel(): T =
            ViewModelProvider.NewInstanceFactory().create((Class.forName(getImplClassOf(UnifiedInterfaceKey.INTERFACE_COMMENT_MODEL)) as Class<ViewModel>)) as T

        /**
         * 创建评论组件的业务 View 工厂。
         */
        fun <T> createCommentViewFactory(): T =
            getConstructor(getImplClassOf(UnifiedInterfaceKey.INTERFACE_COMMENT_VIEW_FACTORY)) as T

        /**
         * 持续记录时长的工具类。
         */
        fun createDurationRecord(): IDurationRecord =
            getConstructor(getImplClassOf(UnifiedInterfaceKey.INTERFACE_DURATION_RECORD)) as IDurationRecord

        /**
         * 创建评论用的 JS 交互工厂。
         */
        fun <T> createJSInterfaceFactory(): T {
            // T is erased, so this cast is not checked here. If the configured class is not the
            // type the caller expects, the ClassCastException appears where the caller uses the
            // result.
            return getConstructor(getImplClassOf(UnifiedInterfaceKey.INTERFACE_JS_INTERFACE_FACTORY)) as T
        }

        /**
         * 创建关联 JSApi 的实现类。
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> createJsApiEntry(): T {
            return getConstructor(getImplClassOf(UnifiedInterfaceKey.INTERFACE_JSAPI_ENTRY)) as T
        }

        /**
         * 列表翻页策略
         */
        fun createListPagingStrategy(): IUnifiedPagingStrategy =
            getConstructor(getImplClassOf(UnifiedInterfaceKey.INTERFACE_LIST_PAGING_STRATEGY)) as IUnifiedPagingStrategy

        /**
         * 创建日志打印工具的实现类。
         */
        fun <T> createLogKit(): T =
            getConstructor(getImplClassOf(UnifiedInterfaceKey.INTERFACE_LOG_KIT)) as T

        /**
         * 创建登录交互部分的实现类
         */
        fun <T> createLoginFactory(): T =
            getConstructor(getImplClassOf(UnifiedInterfaceKey.INTERFACE_LOGIN_FACTORY)) as T

        /**
         * 创建评论组件根布局完整 View 的入口。
         */
        fun <T> createRootContentView(): T =
            getConstructor(getImplClassOf(UnifiedInterfaceKey.INTERFACE_COMMENT_ROOT_VIEW)) as T

        /**
         * 创建 Toast 工具的实现类
         */
        fun <T> createToastUtil(): T =
            getConstructor(getImplClassOf(UnifiedInterfaceKey.INTERFACE_TOAST_UTIL)) as T

        /**
         * 评论用户交互类的工厂
         */
        fun <T> createUserActionFactory(): T =
            getConstructor(getImplClassOf(UnifiedInterfaceKey.INTERFACE_USER_ACTION_FACTORY)) as T

        /**
         * 创建滚动 View 容器的组件工厂类
         */
        fun <T> createViewContainerFactory(): T = getConstructor(getImplClassOf(UnifiedInterfaceKey.INTERFACE_VIEW_CONTAINER_FACTORY)) as T

        /**
         * 创建 Web 页面的工厂类
         */
        fun <T> createWebActivityFactory(): T =
            getConstructor(getImplClassOf(UnifiedInterfaceKey.INTERFACE_WEB_ACTIVITY_FACTORY)) as T

        /**
         * 创建 Web 交互的 View 工厂。
         */
        fun createWebCommentViewFactory(): IUnifiedWebCommentViewFactory =
            getConstructor(getImplClassOf(UnifiedInterfaceKey.INTERFACE_WEB_VIEW_FACTORY)) as IUnifiedWebCommentViewFactory

        /**
         * 创建 Web 交互状态保存的 ViewModel。
         */
        fun <T>creteWebCommentViewModel(): T = getConstructor(getImplClassOf(UnifiedInterfaceKey.INTERFACE_WEB_FRAGMENT_VIEW_MODEL)) as T

        /**
         * 图片加载工具实现类，首次创建后缓存复用。
         */
        fun getImageLoader() = IMAGE_LOADER
            ?: (getConstructor(getImplClassOf(UnifiedInterfaceKey.INTERFACE_IMAGE_LOADER)) as IImageLoader).also {
                // Only the first created loader is stored. Afterwards the elvis short-circuits, so
                // getImageLoader and imageLoader return that same object.
                IMAGE_LOADER = it
            }

        /**
         * The same cached loader as [getImageLoader], read as a property.
         */
        val imageLoader: IImageLoader
            /**
             * The default getter would compile to getImageLoader(), clashing with the function
             * above on the JVM, so the getter is renamed to imageLoader().
             */
            @JvmName("imageLoader") get() = getImageLoader()

        /**
         * 埋点初始化的实现
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> getStatInitImpl(): IUnifiedStatInit<T> =
            getConstructor(getImplClassOf(UnifiedInterfaceKey.INTERFACE_UNIFIED_STAT_INIT)) as IUnifiedStatInit<T>

        /**
         * UnifiedTopicDialogWrapper 的实现
         */
        fun getTopicDialogWrapperImpl() =
            getConstructor(getImplClassOf(UnifiedInterfaceKey.INTERFACE_UNIFIED_TOPIC_DIALOG_WRAPPER)) as IUnifiedTopicListDialogWrapper
    }
}
