/*
 * Holds the comment feature switches (SDK, quick comment, emoji, comment tag) read from the
 * "CommentConfig" JSON group. The flags live in the companion object, so static getters work
 * without touching the singleton. onDataLoad fills them, with true as the default for each.
 * onDataRefresh reloads them only when the changed key list names this group. Setters overwrite a
 * flag until the next load replaces it.
 */
package comment.config

import app.log4.YoliLog
import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager

/**
 * 评论相关的开关配置
 */
class CommentConfigManager private constructor() : GroupConfigManager() {

    private val TAG = CommentConfigManager::class.java.simpleName

    override fun onDataLoad() {
        YoliLog.debug(TAG, "onDataLoad")
        val config = getGroupByKey<JsonObject>(COMMENT_CONFIG_KEY, JsonObject::class.java)
        openSdk = getBooleanValueByKey(OPEN_SDK_KEY, config, true)
        showQuickComment = getBooleanValueByKey(SHOW_QUICK_COMMENT_KEY, config, true)
        showEmoji = getBooleanValueByKey(SHOW_EMOJI_KEY, config, true)
        showCommentTag = getBooleanValueByKey(SHOW_COMMENT_TAG_KEY, config, true);
    }

    /**
     * The base refresh runs first. A null list or a list without the key leaves the current flags
     * untouched.
     */
    override fun onDataRefresh(list: MutableList<String>?) {
        YoliLog.debug(TAG, "onDataRefresh")
        super.onDataRefresh(list)
        if (list?.contains(COMMENT_CONFIG_KEY) == true) {
            onDataLoad()
        }
    }

    companion object {

        private const val COMMENT_CONFIG_KEY = "CommentConfig"
        private const val OPEN_SDK_KEY = "open_sdk"
        private const val SHOW_QUICK_COMMENT_KEY = "show_quick_comment"
        private const val SHOW_COMMENT_TAG_KEY = "show_comment_tag";
        private const val SHOW_EMOJI_KEY = "show_emoji"

        /**
         * Created lazily by ensureInstance. The private constructor makes getInstance the only way
         * to obtain one.
         */
        private var instance: CommentConfigManager? = null

        private var openSdk = true
        private var showQuickComment = true
        private var showCommentTag = true
        private var showEmoji = true

        /**
         * Synchronized on the companion, so concurrent first calls cannot build two instances.
         */
        @Synchronized
        fun getInstance(): CommentConfigManager {
            return ensureInstance()!!
        }

        private fun ensureInstance(): CommentConfigManager? {
            if (null == instance) {
                instance = CommentConfigManager()
            }

            return instance
        }

        /**
        是否开启评论SDK
         */
        fun isOpenSdk(): Boolean {
            return openSdk
        }

        /**
        是否显示快捷评论
         */
        fun isShowQuickComment(): Boolean {
            return showQuickComment
        }

        /**
        是否显示评论标签
         */
        fun isShowCommentTag(): Boolean {
            return showCommentTag
        }

        /**
        是否显示表情
         */
        fun isShowEmoji(): Boolean {
            return showEmoji
        }

        /**
         * These setters change only the in-memory flag. The next onDataLoad overwrites it with the
         * config value.
         */
        fun setOpenSdk(value: Boolean) {
            openSdk = value;
        }

        fun setShowQuickComment(value: Boolean) {
            showQuickComment = value
        }

        fun setShowCommentTag(value: Boolean) {
            showCommentTag = value
        }

        fun setShowEmoji(value: Boolean) {
            showEmoji = value
        }
    }

    override fun initDefaultValue() {
        
    }

    fun getTag() = TAG
}
