/*
 * A full-page statement view holding a title, a prompt, and confirm and exit buttons, inflated
 * into itself when it is constructed. The text setters fill those views, and both button clicks
 * are forwarded to a single ButtonListener, which may be null. On a configuration change both
 * buttons get their width reloaded for the new configuration.
 */
package com.heytap.yoli.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garberex.appcompat.button.COUIButton
import com.support.appcompat.R

/**
 * 带标题、提示内容以及确认/退出按钮的页面
 */
class SimpleDialogPageStatement @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.couiFullPageStatementStyle,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var titleView: TextView? = null
    private var promptView: TextView? = null
    private var confirmButton: COUIButton? = null
    private var exitButton: COUIButton? = null
    private var inflater: LayoutInflater? = null

    private var attachedContext: Context? = null

    private var buttonListener: ButtonListener? = null

    init {
        attachContext(context)
    }

    @SuppressLint("WrongConstant")
    private fun initViews() {
        // Each call inflates the layout into this view again and rebinds every field to the newly
        // created views.
        inflater = (attachedContext?.getSystemService("layout_inflater") as LayoutInflater).also {
            val rootView = it.inflate(R.layout.full_page_simple_statement, this)
            titleView = rootView.findViewById<View>(R.id.txt_title) as TextView
            promptView = rootView.findViewById<View>(R.id.txt_prompt) as TextView
            // Lets links in the prompt text respond to taps.
            promptView?.movementMethod = LinkMovementMethod.getInstance()
            confirmButton = rootView.findViewById<View>(R.id.btn_confirm) as COUIButton
            exitButton = rootView.findViewById<View>(R.id.btn_exit) as COUIButton
            confirmButton?.setOnClickListener { onConfirmClick(it) }
            exitButton?.setOnClickListener { onExitClick(it) }
        }
    }

    private fun onConfirmClick(view: View){
        buttonListener?.onConfirm()
    }

    private fun onExitClick(view: View){
        buttonListener?.onExitButtonClick()
    }

    /**
     * Called from init, so the views exist before any setter; calling it again swaps in a new
     * context and a freshly inflated set of views.
     */
    fun attachContext(context: Context?) {
        attachedContext = context
        initViews()
    }

    /**
     * Each setter does nothing while the view it targets is null.
     */
    fun setTitleText(title: String?) {
        titleView?.text = title
    }

    fun setPromptContent(promptContent: String?) {
        promptView?.text = promptContent
    }

    fun setConfirmButtonText(confirm: String?) {
        confirmButton?.text = confirm
    }

    fun setExitButtonText(exitButtonText: String?) {
        exitButton?.text = exitButtonText
    }

    fun setButtonListener(buttonListener: ButtonListener?) {
        this.buttonListener = buttonListener
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Resources from a context built for newConfig give the dimension for the new
        // configuration; the widths are set before super handles the change.
        val newContext = context.createConfigurationContext(newConfig)
        val resources = newContext.resources
        val width =
            resources.getDimensionPixelOffset(R.dimen.coui_full_page_statement_button_width)
        confirmButton?.layoutParams?.width = width
        exitButton?.layoutParams?.width = width
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Interface definition for a callback to be invoked when a button on the
     * SimpleDialogPageStatement has been clicked.
     */
    interface ButtonListener {
        /**
         * button点击事件回调
         */
        fun onConfirm()

        fun onExitButtonClick()
    }
}
