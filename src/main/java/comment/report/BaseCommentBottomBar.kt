/*
 * Customizes the shared comment bottom bar: it inflates its own layout, shows the user's avatar
 * and follows login changes, restyles background, divider and fake input field from an optional
 * design theme, and passes that theme to each input dialog it creates. Showing the input dialog
 * posts a CommentEvent and records the comment being replied to, which then decides the default
 * hint. Subclasses supply the divider background and a layout id.
 */
package comment.report

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.heytap.common.image.ImageManager
import com.heytap.unified.comment.base.common.SourceCommentData
import com.heytap.unified.comment.base.common.ui.UnifiedComponent
import com.heytap.unified.comment.interaction.util.ChildModeHelper
import com.heytap.unified.comment.interaction.view.DefaultUnifiedCommentBottomBarView
import com.heytap.unified.login_framework.LoginCallback
import com.heytap.unified.login_framework.LoginStatus
import com.heytap.unified.login_framework.UnifiedLoginProxy
import com.heytap.yoli.common.comment.view.YoliInputDialog
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import app.AppContextHolder
import app.comment.event.CommentEvent
import app.event4.EventBus
import app.event4.EventData
import app.log4.YoliLog
import app.service.ServiceRouter

/**
 * 评论底部输入栏
 */
abstract class BaseCommentBottomBar(
    val component: UnifiedComponent,
    val mLifecycleOwner: LifecycleOwner
) : DefaultUnifiedCommentBottomBarView(component, mLifecycleOwner) {

    /**
     * Reply target taken from the extras on each dialog show; while set, the default hint names
     * its author.
     */
    private var sourceComment: SourceCommentData? = null
    var designThemeRes: DesignThemeRes? = null

    private fun setSourceComment(data: EventData?) {
        // Cleared first so a dialog opened without the key drops an earlier reply target.
        sourceComment = null
        data?.let {
            sourceComment = it["key_source_comment"] as SourceCommentData?
        }
    }

    override fun updateChildModeKey() {
        val context = component.context ?: return
        // Returns when the agreement is not accepted and the account is not locked; either one
        // holding lets the key be set.
        if (!ServiceRouter.getService(IUniformLoginService::class.java).isAgreementAccepted() &&
            !ServiceRouter.getService(IUniformLoginService::class.java).isAccountLocked()) {
            return
        }
        // No controller leaves an empty key; the dialog attempt runs 100 ms later on the bar view,
        // and not at all without one.
        val key = getBottomBarController()?.mPrivateBusKey ?: ""
        ChildModeHelper.key = key
        getBottomBarView()?.postDelayed({ ChildModeHelper.tryShowChildModeDialog(context) }, 100L)
    }

    fun applyDesignTheme(designThemeRes: DesignThemeRes?) {
        YoliLog.info("DefaultUnifiedCommentBottomBarView", "onDesignThemeResChanged designThemeRes:$designThemeRes")
        // Stored before the checks, so a theme given before the view exists is applied by
        // onCreateBottomBarView and read by later input dialogs.
        this.designThemeRes = designThemeRes
        if (designThemeRes == null) {
            return
        }
        val view = getBottomBarView() ?: return
        val backgroundDrawable = ContextCompat.getDrawable(
            AppContextHolder.getInstance().getContext(), R.drawable.yoli_comment_bottom_shape_with_top_divider
        )
        // Only layer 1 of a background with at least two layers is recolored, cast to
        // GradientDrawable.
        if (backgroundDrawable is LayerDrawable && backgroundDrawable.numberOfLayers >= 2) {
            (backgroundDrawable.getDrawable(1) as GradientDrawable)
                .setColor(designThemeRes.backgroundColor)
        }
        view.background = backgroundDrawable
        view.findViewById<View>(R.id.divider)?.setBackgroundResource(R.drawable.yoli_comment_shape_divider)
        // rootView is the fake input field: its start drawable is replaced, other compound
        // drawables cleared, and text and hint colors reloaded.
        val rootView = view.findViewById<TextView>(R.id.fake_edit_text)
        rootView?.let {
            it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(it.context, R.drawable.comment_edittext_bg),
                null, null, null
            )
            it.setTextColor(resolveColor(it, R.color.comment_input_comment_text_color))
            it.setHintTextColor(resolveColor(it, R.color.comment_input_comment_hint_text_color))
        }
    }


    /**
     * Null without a context; the dialog gets the theme held at this call. The cast to T is
     * unchecked, so a wrong T fails where the caller uses it.
     */
    override fun <T> createInputDialog(): T? {
        return component.context?.let {
            val contextWrapper = ContextThemeWrapper(it, R.style.CommentDefaultDialogStyle)
            YoliInputDialog(contextWrapper, R.style.CommentDefaultDialogStyle, mLifecycleOwner, designThemeRes) as T
        }
    }

    /**
     * Picked in order: reply hint with the target's nickName, the fake field's own non-empty hint,
     * then the generic hint; empty without context. The inner returns exit this method, so a reply
     * to nickName "x" yields comment_reply_hint formatted with "x".
     */
    override fun getDefaultHintText(): String {
        return component.context?.let {
            sourceComment?.let { comment ->
                return it.resources.getString(R.string.comment_reply_hint, comment.nickName)
            }
            return if (!TextUtils.isEmpty(fakeEditText?.hint)) {
                fakeEditText?.hint.toString()
            } else {
                it.resources.getString(R.string.comment_input_dialog_hint)
            }
        } ?: ""
    }

    override fun initView(root: ViewGroup) {
        super.initView(root)
        // Without a context, avatar setup, login callback and divider styling are all skipped.
        component.context ?: return
        val imageView = root.findViewById<ImageView>(R.id.id_yoli_header_img)

        if (UnifiedLoginProxy.getLogin().isLoggedIn() && !TextUtils.isEmpty(UnifiedLoginProxy.getLogin().getAvatar())) {
            ImageManager.getInstance().loadImage(imageView, UnifiedLoginProxy.getLogin().getAvatar(),
                R.drawable.comment_header_default_normal, R.drawable.comment_header_default_normal)
        } else {
            imageView.setImageResource(R.drawable.comment_header_default_normal)
        }
        // The callback updates this imageView and gives the login framework mLifecycleOwner's
        // lifecycle.
        UnifiedLoginProxy.getLogin().registerLoginCallback(object : LoginCallback {
            override fun getLifecycle(): Lifecycle {
                return mLifecycleOwner.lifecycle
            }

            override fun onLoginStatusChanged(loginStatus: LoginStatus) {
                val avatar = UnifiedLoginProxy.getLogin().getAvatar()
                // The default image is shown unless the user is logged in, isCancelled() is false
                // and an avatar exists.
                if (!loginStatus.loggedIn || loginStatus.cancelled
                    || TextUtils.isEmpty(avatar)
                ) {
                    imageView.setImageResource(R.drawable.comment_header_default_normal)
                    return
                }
                ImageManager.getInstance().loadImage(imageView, avatar,
                    R.drawable.comment_header_default_normal, R.drawable.comment_header_default_normal)
            }
        })
        // The divider must exist in root; in onCreateBottomBarView, applyDesignTheme runs after
        // this and, with a theme, replaces its background.
        root.findViewById<View>(R.id.divider).setBackgroundResource(getBackgroundResId())
    }

    /** The controller is starting a login before a send: the keyboard is put away for the login page. */
    fun onLoginRequested() {
        hideKeyBoard()
    }

    abstract fun getBackgroundResId(): Int

    override fun onCreateBottomBarView(context: Context): View {
        YoliLog.info("DefaultUnifiedCommentBottomBarView", "onCreateBottomBarView")
        // Inflated against a throwaway LinearLayout without attaching; initView gets the inner
        // root view before the stored theme is applied.
        setBottomBarView(
            LayoutInflater.from(context)
                .inflate(R.layout.yoli_comment_bottom_bar, LinearLayout(context), false)
        )
        getBottomBarView()?.let { initView(it.findViewById<ViewGroup>(R.id.root)) }
        applyDesignTheme(designThemeRes)
        return getBottomBarView()!!
    }

    @CallSuper
    override fun showCommentInputDialog(
        extras: EventData?,
        isFullAnim: Boolean,
        hintText: String,
        isSoftKeyBoard: Boolean
    ) {
        YoliLog.info("DefaultUnifiedCommentBottomBarView", "showCommentInputDialog")
        // The event is posted and the reply target stored before the parent shows the dialog;
        // @CallSuper makes overriding subclasses keep these steps.
        EventBus.post(CommentEvent::class.java, EventData.obtain())
        setSourceComment(extras)
        super.showCommentInputDialog(extras, isFullAnim, hintText, isSoftKeyBoard)
    }

    @ColorInt
    private fun resolveColor(view: View, @ColorRes colorResId: Int): Int {
        return ContextCompat.getColor(view.context, colorResId)
    }

    abstract fun getLayoutResId(): Int
}
