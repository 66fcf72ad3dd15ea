/*
 * Provides an input bar for typing and sending a danmu, built from an inflated layout of a send
 * button, a character counter and an edit field. The constructor reads the styled attributes into
 * fields first, and initView then applies them to the child views. Each text change is stored in
 * the shared cachedDanMu and recolors the button and counter against MAX_LENGTH. A send-button
 * click, or the IME send or Enter action, calls submit. submit runs danMuValidator and, only when
 * it passes, hands the text to sendHandler and clears the shared draft.
 */
package com.heytap.yoli.danmu.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cardbackground.RoundOutlineProvider
import com.garberex.appcompat.button.COUIButton
import com.garberex.appcompat.edittext.COUIEditText
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getPx
import com.heytap.common.utils.toast.ToastEx
import com.heytap.yoli.R
import com.heytap.yoli.component.utils.ResourceUtils

/**
 * 发弹幕 View
 */
class DanMuPublishView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * With attachToRoot true, inflate returns this view, and at construction it has no parent yet,
     * so rootView resolves to the view itself.
     */
    private var rootLayout: View? = null
    private var sendButton: COUIButton? = null
    private var editText: COUIEditText? = null
    private var countView: TextView? = null
    /**
     * The colors stay null when no attributes are given, and initView then skips applying them;
     * with attributes present, each missing color falls back to Color.BLACK.
     */
    private var editTextBackgroundColor: Int? = null
    private var sendButtonDisabledColor: Int? = null
    private var sendButtonEnabledColor: Int? = null
    private var editTextTextColor: Int? = null
    private var editTextHintColor: Int? = null
    private var sendTextDisabledColor: Int? = null
    private var sendTextEnabledColor: Int? = null
    private var countDisabledColor: Int? = null
    private var countEnabledColor: Int? = null
    /**
     * The dimension fields keep 0 and maxLines keeps 1 unless loadAttributes overrides them.
     */
    private var paddingLeft = 0
    private var paddingRight = 0
    private var paddingTop = 0
    private var paddingBottom = 0
    private var editTextPaddingLeft = 0
    private var editTextPaddingRight = 0
    private var editTextPaddingTop = 0
    private var editTextPaddingBottom = 0
    private var editTextMarginEnd = 0
    private var maxLines = 1

    private var sendButtonBottomMargin = 0
    private var sendButtonTopMargin = 0
    private var editTextHeight = 0

    /**
     * When this is null, a danmu that passes validation is dropped, but the shared draft is still
     * cleared.
     */
    private var sendHandler: ((danMu: String) -> Unit)? = null
    /**
     * The default checks run in a fixed order: network, then blank, then length. The first failure
     * shows its toast and returns false. For example, 36 characters while online shows
     * danmu_over_limit.
     */
    private var danMuValidator: ((danMu: CharSequence) -> Boolean) = {
        when {
            !NetworkObserver.NetworkCacheUtils.isNetworkConnected() -> {
                ToastEx.makeText(context, R.string.no_network).show()
                false
            }
            it.isBlank() -> {
                ToastEx.makeText(context, R.string.danmu_empty).show()
                false
            }
            it.length > MAX_LENGTH -> {
                ToastEx.makeText(context, R.string.danmu_over_limit).show()
                false
            }
            else -> true
        }
    }

    /**
     * loadAttributes must run before initView, because initView reads the fields it fills.
     */
    init {
        rootLayout = LayoutInflater.from(context).inflate(R.layout.danmu_publish_view, this, true).rootView
        loadAttributes(attrs)
        initView()
    }

    /**
     * getDimension returns pixels as a float and toInt truncates it, so 12.7 becomes 12. recycle
     * releases the TypedArray after all reads.
     */
    private fun loadAttributes(attrs: AttributeSet?) {
        if (null != attrs) {
            context.obtainStyledAttributes(attrs, R.styleable.DanmuPublishView).apply {
                editTextBackgroundColor =
                    getColor(R.styleable.DanmuPublishView_dp_editText_background, Color.BLACK)
                sendButtonDisabledColor =
                    getColor(R.styleable.DanmuPublishView_dp_sendButton_background_disabled, Color.BLACK)
                sendButtonEnabledColor =
                    getColor(R.styleable.DanmuPublishView_dp_sendButton_background, Color.BLACK)
                editTextTextColor =
                    getColor(R.styleable.DanmuPublishView_dp_editText_textColor, Color.BLACK)
                editTextHintColor =
                    getColor(R.styleable.DanmuPublishView_dp_editText_hintColor, Color.BLACK)
                sendTextDisabledColor =
                    getColor(R.styleable.DanmuPublishView_dp_sendButton_textColor_disabled, Color.BLACK)
                sendTextEnabledColor =
                    getColor(R.styleable.DanmuPublishView_dp_sendButton_textColor, Color.BLACK)
                countDisabledColor =
                    getColor(R.styleable.DanmuPublishView_dp_dp_count_textColor_disabled, Color.BLACK)
                countEnabledColor =
                    getColor(R.styleable.DanmuPublishView_dp_count_textColor, Color.BLACK)
                paddingLeft = getDimension(R.styleable.DanmuPublishView_dp_paddingStart, 0f).toInt()
                paddingRight = getDimension(R.styleable.DanmuPublishView_dp_paddingEnd, 0f).toInt()
                paddingTop = getDimension(R.styleable.DanmuPublishView_dp_paddingTop, 0f).toInt()
                paddingBottom = getDimension(R.styleable.DanmuPublishView_dp_paddingBottom, 0f).toInt()
                editTextPaddingLeft = getDimension(R.styleable.DanmuPublishView_dp_editText_paddingStart, 0f).toInt()
                editTextPaddingRight = getDimension(R.styleable.DanmuPublishView_dp_editText_paddingEnd, 0f).toInt()
                editTextPaddingTop = getDimension(R.styleable.DanmuPublishView_dp_editText_paddingTop, 0f).toInt()
                editTextPaddingBottom = getDimension(R.styleable.DanmuPublishView_dp_editText_paddingBottom, 0f).toInt()
                editTextMarginEnd = getDimension(R.styleable.DanmuPublishView_dp_editText_marginEnd, 0f).toInt()
                maxLines = getInt(R.styleable.DanmuPublishView_dp_editText_maxLines, 1)
                sendButtonBottomMargin =
                    getDimension(R.styleable.DanmuPublishView_dp_sendButton_MarginBottom, 0f).toInt()
                sendButtonTopMargin =
                    getDimension(R.styleable.DanmuPublishView_dp_sendButton_MarginTop, 0f).toInt()
                editTextHeight = getDimension(R.styleable.DanmuPublishView_dp_editText_height, 0f).toInt()
                recycle()
            }
        }
    }

    /**
     * count is the number of characters left. With 30 characters, count is 5, the button uses the
     * enabled colors if the text is not blank, and the counter shows danmu_edit_count with 5. With
     * 40 characters, count is -5, the button uses the disabled colors, and the counter shows
     * danmu_edit_count_over with 5.
     */
    private fun updateCount(editable: Editable) {
        val count = MAX_LENGTH - editable.length
        sendButton?.run {
            (if (count >= 0 && editable.isNotBlank()) sendButtonEnabledColor
            else sendButtonDisabledColor)?.also {
                setDrawableColor(it)
            }
            (if (count >= 0 && editable.isNotBlank()) sendTextEnabledColor
            else sendTextDisabledColor)?.also {
                setTextColor(it)
            }
        }
        // The counter's color depends only on emptiness, so three spaces give an enabled counter
        // color while the button keeps its disabled colors.
        countView?.run {
            text =
                if (MAX_LENGTH >= editable.length) ResourceUtils.getFormattedString(
                    R.string.danmu_edit_count,
                    count
                )
                else ResourceUtils.getFormattedString(R.string.danmu_edit_count_over, editable.length - MAX_LENGTH)
            (if (editable.isNotEmpty()) countEnabledColor
            else countDisabledColor)?.also {
                setTextColor(it)
            }
        }
    }

    private fun initView() {
        rootLayout?.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        sendButton = findViewById<COUIButton>(R.id.send).also { sendButton ->
            sendButton.layoutParams = (sendButton.layoutParams as LayoutParams).apply {
                bottomMargin = sendButtonBottomMargin
                topMargin = sendButtonTopMargin
            }

            sendButton.setOnClickListener {
                submit()
            }
        }

        // This shows the full allowance of 35 until the first text change replaces it.
        countView = findViewById<TextView>(R.id.count).also { countView ->
            countView.text = ResourceUtils.getFormattedString(R.string.danmu_edit_count, MAX_LENGTH)
        }

        editText = findViewById<COUIEditText>(R.id.edit).also { editText ->
            editText.setBoxBackgroundMode(0)

            (editText.layoutParams as LayoutParams).apply {
                // The margin is set on the existing params object in place, without reassigning
                // it.
                marginEnd = editTextMarginEnd
            }

            // Single-line mode is used only for a value of 1; larger values allow wrapping up to
            // maxLines.
            if (maxLines == 1) editText.isSingleLine = true
            editText.maxLines = maxLines

            editTextTextColor?.also { editText.setTextColor(it) }
            editTextHintColor?.also { editText.setHintTextColor(it) }
            editTextBackgroundColor?.also { editText.setBackgroundColor(it) }
            // A positive height wins, and then the edit-text padding attributes are not applied;
            // padding is used only when the height is 0 or less.
            if (editTextHeight > 0) editText.height = editTextHeight
            else editText.setPadding(
                editTextPaddingLeft,
                editTextPaddingTop,
                editTextPaddingRight,
                editTextPaddingBottom
            )

            // Clipping to the outline gives the field rounded corners with an 18 radius, converted
            // by getPx.
            editText.clipToOutline = true
            editText.outlineProvider = RoundOutlineProvider(getPx(18f))

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable) {
                    // Every edit is written to the companion-level draft, so a new instance can
                    // restore it in initView.
                    cachedDanMu = s.toString()
                    updateCount(s)
                }
            })
            // The listener returns true for every action, which consumes them all. submit runs for
            // IME send or on Enter key-up, so one Enter press submits once.
            editText.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                    event?.run { keyCode == KeyEvent.KEYCODE_ENTER && action == KeyEvent.ACTION_UP } == true) {
                    submit()
                }
                true
            }

            // The watcher is already registered, so the restored draft passes through
            // afterTextChanged.
            editText.setText(cachedDanMu)
        }
    }

    private fun submit() {
        // The empty fallback applies only when the field is null; the validator then rejects it as
        // blank.
        val danMu = editText?.text ?: ""
        // When validation fails, both the field text and the draft are kept.
        if (danMuValidator.invoke(danMu)) {
            sendHandler?.invoke(danMu.toString())
            // Only the shared draft is reset here; the field's own text is left unchanged.
            cachedDanMu = ""
        }
    }

    // 获取弹幕输入框
    fun getDanMuEditText(): EditText? = editText

    // 设置弹幕
    fun setDanMu(danMu: String) {
        // Setting text goes through the watcher, which updates the draft and the counter.
        editText?.setText(danMu)
    }

    // 设置弹幕发送回调
    fun setDanMuSendHandler(sendHandler: ((danMu: String) -> Unit)?) {
        this.sendHandler = sendHandler
    }

    // 设置弹幕合法性校验器
    fun setDanMuValidator(validator: ((danMu: CharSequence) -> Boolean)) {
        // The new validator fully replaces the default, including its network check and toasts.
        danMuValidator = validator
    }

    companion object {
        const val TAG = "DanMuPublishView"
        const val MAX_LENGTH = 35
        /**
         * Because it lives in the companion object, this draft is shared by every instance in the
         * process.
         */
        var cachedDanMu: String = ""
    }
}
