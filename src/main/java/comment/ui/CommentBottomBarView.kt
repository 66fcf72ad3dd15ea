/*
 * Customises the shared comment bottom bar: it places the user's circular avatar before the input
 * field, restyles that field, and picks hints from the comment being replied to.
 * showCommentInputDialog posts a CommentEvent, stores the reply target in sourceComment and then
 * defers to the base class, while getDefaultHintText reads that field. A login callback tied to
 * the owner's lifecycle keeps the avatar current.
 */
package comment.ui

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.comment.event.CommentEvent
import app.event4.EventBus
import app.event4.EventData
import com.heytap.common.image.ImageManager
import com.heytap.common.utils.px
import com.heytap.unified.comment.base.common.SourceCommentData
import com.heytap.unified.comment.base.common.ui.UnifiedComponent
import com.heytap.unified.comment.interaction.view.DefaultUnifiedCommentBottomBarView
import com.heytap.unified.login_framework.LoginCallback
import com.heytap.unified.login_framework.LoginStatus
import com.heytap.unified.login_framework.UnifiedLoginProxy
import com.heytap.yoli.common.comment.view.small.SmallInputDialog

class CommentBottomBarView(
    private val component: UnifiedComponent,
    private val mLifecycleOwner: LifecycleOwner
) :
    DefaultUnifiedCommentBottomBarView(component, mLifecycleOwner) {
    /**
     * Comment being replied to; null means a plain new comment. It is reset on each dialog
     * opening.
     */
    private var sourceComment: SourceCommentData? = null

    // 此处不做处理
    override fun updateChildModeKey() {
    }

    /**
     * Space kept under the comment list: 52 converted through the px extension.
     */
    override fun onInitListBottomPadding(context: Context): Int {
        return 52f.px
    }

    override fun getDefaultHintText(): String {
        // Without a context no string resource can be read, so the hint is empty. With a reply
        // target, the hint is the reply text formatted with its nickName.
        component.context ?: return ""
        sourceComment?.let {
            return component.context!!.getString(
                R.string.comment_reply_hint,
                it.nickName
            )
        }
        return component.context!!.getString(R.string.comment_input_dialog_hint)
    }

    override fun initView(root: ViewGroup) {
        // The base view is built first. The avatar is later added at index 0 of root, so it sits
        // before the base children.
        super.initView(root)
        component.context ?: return
        root.setPadding(0, 0, 0, 0)

        val mIssuerIcon: ImageView = ImageView(component.context)
        // The icon is 32 by 32. Its 11 top and 17 bottom margins match those given to the input
        // field below, so the two share one vertical layout.
        val params = LinearLayout.LayoutParams(32f.px, 32f.px)
        params.rightMargin = 12f.px
        params.leftMargin = 16f.px
        params.topMargin = 11f.px
        params.bottomMargin = 17f.px
        mIssuerIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        mIssuerIcon.setLayoutParams(params)

        // An empty avatar string means none is available, so the default drawable is set without a
        // load.
        if (UnifiedLoginProxy.getLogin().getAvatar() != "") {
            ImageManager.getInstance().loadImageCircleCrop(
                mIssuerIcon,
                UnifiedLoginProxy.getLogin().getAvatar(),
                R.drawable.comment_avatar_default,
                R.drawable.comment_avatar_default
            )
        } else {
            mIssuerIcon.setImageResource(R.drawable.comment_avatar_default)
        }
        UnifiedLoginProxy.getLogin().registerLoginCallback(object : LoginCallback {
            override fun onLoginStatusChanged(status: LoginStatus) {
                val tempAvatar = UnifiedLoginProxy.getLogin().getAvatar()
                // A new avatar loads only when logged in, not cancelled, and the URL is non-empty; any
                // other status resets the default image.
                if (status.loggedIn && !status.cancelled && tempAvatar != "") {
                    ImageManager.getInstance().loadImageCircleCrop(
                            mIssuerIcon,
                        tempAvatar,
                        R.drawable.comment_avatar_default,
                        R.drawable.comment_avatar_default
                    )
                } else {
                    mIssuerIcon.setImageResource(R.drawable.comment_avatar_default)
                }

            }

            override fun getLifecycle(): Lifecycle? {
                return mLifecycleOwner.lifecycle
            }
        })
        root.addView(mIssuerIcon, 0)
        fakeEditText?.isSingleLine = true
        fakeEditText?.setBackgroundResource(R.drawable.comment_send_view_fake_edit_text_sub_bg)
        fakeEditText?.setPadding(14f.px, 0, 0, 0)
        fakeEditText?.gravity = Gravity.CENTER_VERTICAL
        fakeEditText?.textSize = 12f
        fakeEditText?.layoutParams = LinearLayout.LayoutParams(284f.px, 32f.px).apply {
            this.rightMargin = 16f.px
            this.topMargin = 11f.px
            this.bottomMargin = 17f.px
        }
    }

    /** The controller is starting a login before a send: the keyboard is put away for the login page. */
    fun onLoginRequested() {
        hideKeyBoard()
    }

    override fun showCommentInputDialog(
        eventData: EventData?,
        needKeyboard: Boolean,
        hintText: String,
        isReply: Boolean
    ) {
        // 发送评论事件
        EventBus.post(CommentEvent::class.java, EventData.obtain())
        // Cleared first so that a reply target from an earlier opening cannot leak into one whose
        // event data is null or lacks the key.
        sourceComment = null
        eventData?.let {
            sourceComment =
                it["key_source_comment"] as SourceCommentData?
        }

        super.showCommentInputDialog(eventData, needKeyboard, hintText, isReply)
        // Only when eventData is null, and only after the base setup, the dialog hint is replaced
        // by the send-comment text.
        if (eventData == null && component.context != null) {
            inputDialog?.setHint(component.context!!.resources.getString(
                R.string.comment_send_comment_dialog_hint_text
            ))
        }
    }

    override fun <T> createInputDialog(): T {
        // Needs a non-null component.context, since !! throws otherwise. The unchecked cast
        // requires the caller's T to be a type that SmallInputDialog fits.
        return SmallInputDialog(
            component.context!!,
            R.style.CommonCommentsInputDialog,
            mLifecycleOwner
        ) as T
    }
}
