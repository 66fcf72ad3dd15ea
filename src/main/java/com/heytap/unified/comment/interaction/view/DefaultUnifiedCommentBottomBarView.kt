package com.heytap.unified.comment.interaction.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import app.event4.EventData

import com.heytap.unified.comment.base.common.CommentDocConfig
import com.heytap.unified.comment.base.common.RawCommentData
import com.heytap.unified.comment.base.common.State
import com.heytap.unified.comment.base.common.TopicBean
import com.heytap.unified.comment.base.common.UnifiedCommentConfig
import com.heytap.unified.comment.base.common.interact.bottom_bar.IUnifiedCommentBottomBarController
import com.heytap.unified.comment.base.common.interact.bottom_bar.IUnifiedCommentBottomBarView
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.ui.IUnifiedTopicListDialogWrapper
import com.heytap.unified.comment.base.common.ui.IUnifiedTopicListListener
import com.heytap.unified.comment.base.common.ui.UnifiedComponent
import com.heytap.unified.comment.interaction.R
import com.heytap.unified.comment.interaction.databinding.UnifiedCommentBottomBarBinding
import com.heytap.unified.comment.interaction.util.ChildModeHelper
import com.heytap.unified.comment.interaction.view.dialog.InputDialog
import com.heytap.unified.comment.interaction.view.dialog.InputDialogController
import com.heytap.unified.comment.interaction.view.dialog.MiniTextMsgDialog
import com.heytap.unified.comment.interaction.view.dialog.NewInputTextMsgDialog

/**
 * The comment page's bottom bar: a fake edit text that opens the input dialog, and the dialog
 * itself, whose sends, draft and quick-comment clicks go to the bar's controller. Subclasses swap
 * the bar's layout ([onCreateBottomBarView], [initView]) and the dialog ([createInputDialog]).
 */
open class DefaultUnifiedCommentBottomBarView(
    private val component: UnifiedComponent,
    private val mLifecycleOwner: LifecycleOwner
) : IUnifiedCommentBottomBarView {

    private var bottomBarController: IUnifiedCommentBottomBarController? = null
    private var config: UnifiedCommentConfig? = null
    private var privateBusKey: String = ""
    private var bottomBarView: View? = null
    private var docConfig: CommentDocConfig? = null
    private var gifList: ArrayList<String>? = null
    private var topicDialog: IUnifiedTopicListDialogWrapper? = null
    private var gradientColors: IntArray? = null
    private var gradientRadius: Float? = null

    var fakeEditText: TextView? = null
    var inputDialog: InputDialog? = null
        private set

    fun getBottomBarController(): IUnifiedCommentBottomBarController? = bottomBarController

    fun getBottomBarView(): View? = bottomBarView

    fun setBottomBarView(view: View?) {
        bottomBarView = view
    }

    fun getDocConfig(): CommentDocConfig? = docConfig

    override fun setCommentBottomBarController(controller: IUnifiedCommentBottomBarController) {
        bottomBarController = controller
    }

    override fun getCommentConfig(): UnifiedCommentConfig? = config

    override fun setCommentConfig(config: UnifiedCommentConfig) {
        this.config = config
    }

    /**
     * The key comes after the bar is created; a child account is then told once a day about the
     * child mode rules.
     */
    override fun initPrivateBusKey(privateBusKey: String) {
        this.privateBusKey = privateBusKey
        inputDialog?.setPrivateBusKey(privateBusKey)
        topicDialog?.initPrivateBusKey(privateBusKey)
        // without configured child age levels nobody is a child (and the login is not asked)
        if (ChildModeHelper.getAgeLevels() != null && ChildModeHelper.isChildAgeLevel()) {
            updateChildModeKey()
        }
    }

    open fun updateChildModeKey() {
        val context = component.context ?: return
        ChildModeHelper.key = bottomBarController?.mPrivateBusKey ?: privateBusKey
        ChildModeHelper.tryShowChildModeDialog(context)
    }

    override fun onCreateBottomBarView(context: Context): View {
        val binding = UnifiedCommentBottomBarBinding.inflate(LayoutInflater.from(context))
        setBottomBarView(binding.getRoot())
        initView(binding.getRoot())
        return binding.getRoot()
    }

    open fun initView(root: ViewGroup) {
        fakeEditText = root.findViewById(R.id.fake_edit_text)
        fakeEditText?.setOnClickListener { bottomBarController?.onFakeEditTextClick() }
        applyGradientBackground()
        // the bar's guidance (and with it the page's comment config) once the page's doc is known
        bottomBarController?.getBottomBarHintFromNet(1, null)
    }

    /**
     * The fake edit text's background: rounded by [radius] dp, filled with the [colors] gradient,
     * or keeping its own fill when colors is null. Kept until the bar's views exist.
     */
    fun setGradientBackground(colors: IntArray?, radius: Float) {
        gradientColors = colors
        gradientRadius = radius
        applyGradientBackground()
    }

    private fun applyGradientBackground() {
        val view = fakeEditText ?: return
        val radius = gradientRadius ?: return
        val background = view.background?.mutate() as? GradientDrawable ?: GradientDrawable()
        gradientColors?.let { background.colors = it }
        background.cornerRadius = radius * view.resources.displayMetrics.density
        view.background = background
    }

    /** The bar sits below the list, not over it, so the list needs no room for it. */
    override fun onInitListBottomPadding(context: Context): Int {
        return if (isFloatBottomBarView()) bottomBarView?.height ?: 0 else 0
    }

    override fun isFloatBottomBarView(): Boolean = false

    override fun isFloatBottomBarViewDefaultShowed(): Boolean = false

    override fun onAddFloatBottomBarView(context: Context, contentView: View?) {
        val bar = bottomBarView ?: onCreateBottomBarView(context)
        (bar.parent as? ViewGroup)?.removeView(bar)
        (contentView as? ViewGroup)?.addView(bar)
    }

    override fun onRemoveFloatBottomBarView() {
        bottomBarView?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    override fun showBottomBar() {
        bottomBarView?.visibility = View.VISIBLE
    }

    override fun hideBottomBar() {
        bottomBarView?.visibility = View.GONE
    }

    /**
     * What the bar shows: the typed draft, the guidance, or (isDenyHint) the hint that comments
     * are closed; a tap then still reaches the controller, whose permission check refuses it.
     */
    fun setBottomBarText(text: String, isDenyHint: Boolean = false) {
        fakeEditText?.text = text
    }

    open fun getDefaultHintText(): String {
        val context = component.context ?: return ""
        val barHint = fakeEditText?.text
        return if (!barHint.isNullOrEmpty()) barHint.toString() else context.getString(R.string.comment_input_dialog_hint)
    }

    /**
     * The full dialog when the config asks for a panel that only it has (gif, topic or picture);
     * otherwise the mini dialog with the input, send and quick-comment views.
     */
    @Suppress("UNCHECKED_CAST")
    open fun <T> createInputDialog(): T? {
        val context = component.context ?: return null
        val dialogConfig = config?.inputDialogConfig
        val theme = dialogConfig?.inputDialogStyle ?: R.style.CommentDefaultDialogStyle
        val full = dialogConfig == null || dialogConfig.showGifBtn || dialogConfig.enableTopicBtn || dialogConfig.enableSelectPicture
        return (if (full) NewInputTextMsgDialog(context, theme, mLifecycleOwner)
        else MiniTextMsgDialog(context, theme, mLifecycleOwner)) as T
    }

    private fun obtainInputDialog(): InputDialog? {
        inputDialog?.let { return it }
        val dialog = createInputDialog<InputDialog>() ?: return null
        dialog.setConfig(config?.inputDialogConfig)
        dialog.setPrivateBusKey(privateBusKey)
        dialog.setWindow(component.context?.window)
        dialog.setOnSendListener(object : InputDialogController.OnSendListener {
            override fun sendTextComment(msg: RawCommentData) {
                bottomBarController?.prepareCommentMessage(msg, null, false)
            }

            override fun sendPicComment(msg: RawCommentData, picUri: Uri, isGif: Boolean) {
                bottomBarController?.prepareCommentMessage(msg, picUri, isGif)
            }

            override fun onInputChanged(text: String) {
                bottomBarController?.onInputTextChanged(text)
            }

            override fun saveDraft(msg: RawCommentData) {
                bottomBarController?.doDialogDismissAction(msg)
            }

            override fun onClickQuickComment() {
                bottomBarController?.onClickQuickComment()
            }
        })
        dialog.setTopicBtnClickListener(object : InputDialogController.OnTopicBtnClickListener {
            override fun isTopicDialogShowing(): Boolean = topicDialog?.isShowing() == true

            override fun onTopicButtonClick() {
                showTopicDialog()
            }

            override fun onTopicTriggered() {
                showTopicDialog()
            }
        })
        dialog.initListeners()
        // A dialog that binds its own views without the base set-up still needs the controller's
        // listeners; initView is what gives the controller its input method manager.
        if (dialog.controller.inputMethodManager == null) {
            dialog.controller.initView()
        }
        dialog.applyWindowLayout()
        config?.inputDialogConfig?.let { dialog.setSendEnabled(it.enableSendButtonWithEmptyText) }
        gifList?.let { dialog.onGifListLoaded(it) }
        inputDialog = dialog
        return dialog
    }

    override fun isDialogInit(): Boolean = inputDialog != null

    override fun getInputDialogText(): String = inputDialog?.getEditText()?.text?.toString() ?: ""

    override fun showCommentInputDialog(data: EventData?, withKeyBoard: Boolean, hint: String, isReply: Boolean) {
        val dialog = obtainInputDialog() ?: return
        dialog.setHint(hint.ifEmpty { getDefaultHintText() })
        dialog.showWithKeyboard(withKeyBoard)
    }

    override fun hideCommentInputDialog() {
        inputDialog?.dismiss()
    }

    override fun showKeyBoard() {
        inputDialog?.resetInput()
    }

    override fun hideKeyBoard() {
        inputDialog?.controller?.hideKeyboard()
    }

    override fun setInputDialogHint(hint: String) {
        inputDialog?.setHint(hint)
    }

    override fun setPopupEditTextContent(content: String) {
        inputDialog?.setInputText(content)
    }

    override fun initPicturePreShow(uri: Uri?) {
        inputDialog?.onImageSelected(uri)
    }

    override fun onDocConfigUpdate(config: CommentDocConfig) {
        docConfig = config
    }

    override fun updateGifList(list: ArrayList<String>) {
        gifList = list
        inputDialog?.onGifListLoaded(list)
    }

    override fun setTopicDialogData(state: State) {
        topicDialog?.updateState(state)
    }

    override fun setTopicDialogData(state: State, topics: List<TopicBean>) {
        topicDialog?.setData(topics)
        topicDialog?.updateState(state)
    }

    private fun showTopicDialog() {
        val context = component.context ?: return
        val dialog = topicDialog ?: UnifiedImplementsFactory.getTopicDialogWrapperImpl().also { wrapper ->
            wrapper.init(context)
            wrapper.initPrivateBusKey(privateBusKey)
            wrapper.setTopicListListener(object : IUnifiedTopicListListener {
                override fun onItemClickListener(topicBean: TopicBean) {
                    inputDialog?.controller?.onTopicSelected(topicBean)
                    wrapper.dismiss()
                }

                override fun onSettingBtnClickListener() {
                    // shown on the no-network state: the system's network settings
                    context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                }

                override fun onDismiss() {
                    inputDialog?.resetInput()
                }
            })
            topicDialog = wrapper
        }
        if (!dialog.isShowing()) {
            dialog.showDialog()
        }
        bottomBarController?.requestTopicList()
    }
}
