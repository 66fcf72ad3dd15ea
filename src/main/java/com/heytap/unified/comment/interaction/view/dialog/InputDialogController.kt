/*
 * Runs the comment input dialog: the text field, send button, emoji and gif panels, picture
 * preview, quick-emoji row and topic button. Views and config are set from outside through public
 * properties, some reached under a second name by property delegation; initView then applies
 * config-driven visibility, the styled attributes and every click and text listener, and onShown
 * builds the emoji pages once. Typed text and a chosen picture pass through sendComment's checks,
 * then buildRawComment, and reach the OnSendListener. Several fields are shared across methods:
 * picUri, isGif and picSendAllowed link the preview to sending, panelShowing links the panel
 * toggles to onShow, and emojiRecords plus a preferences file rank the quick emojis. Click
 * statistics go to the event bus under privateBusKey.
 */
package com.heytap.unified.comment.interaction.view.dialog

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.viewpager.widget.ViewPager

import com.garberex.appcompat.button.COUIButton
import com.garberex.appcompat.reddot.COUIHintRedDot
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.heytap.unified.comment.base.common.CommentDataType
import com.heytap.unified.comment.base.common.RawCommentData
import com.heytap.unified.comment.base.common.TopicBean
import com.heytap.unified.comment.base.common.TopicTag
import com.heytap.unified.comment.base.common.UnifiedInputDialogConfig
import com.heytap.unified.comment.base.common.imageloader.IImageLoader
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.utils.DimenUtils
import com.heytap.unified.comment.base.common.utils.HttpUtil
import com.heytap.unified.comment.base.common.utils.runMainThread
import com.heytap.unified.comment.base.common.utils.runMainThreadDelay
import com.heytap.unified.comment.base.common.utils.UnifiedColorUtils
import com.heytap.unified.comment.interaction.util.GifUrlProvider
import com.heytap.unified.comment.interaction.util.TextFormatter
import com.heytap.unified.comment.interaction.view.activity.UnifiedPicSelectActivity
import com.heytap.unified.login_framework.UnifiedLoginProxy
import com.heytap.yoli.R
import logging.CommentLog
import app.toast.ToastManager
import app.event4.BaseEvent
import app.event4.EventBus
import app.event4.EventData
import app.event.track.CommentDeleteGifEvent
import app.event.track.CommentGifClickTrack
import app.event.track.DeleteCommentTopicEvent
import app.event.track.EmojiButtonClickEvent
import app.event.track.FastButtonClickEvent
import app.event.track.GifButtonClickEvent
import app.event.track.PicButtonClickEvent
import app.event.track.TopicButtonClickStats

import java.util.ArrayList
import java.util.PriorityQueue
import kotlin.math.ceil

/**
 * Open so a dialog can subclass it. Every view field may be null, and each method uses safe calls,
 * so a view that was never bound is skipped rather than failing. The exceptions are the forced
 * casts of layoutParams in the styling code.
 */
open class InputDialogController(private val mContext: Context) {

    /**
     * Styled in initCustomStyle only; no click handling for it is set here.
     */
    var clearIcon: ImageView? = null

    private val TAG = InputDialogController::class.java.simpleName
    /**
     * Preferences key in the SP_COMMENT file. It becomes true once the topic button has been
     * tapped, and from then on initView no longer shows the red dot.
     */
    private val topicDotKey = "key_topic_red_dot_has_shown"

    /**
     * Read by initView, styling, sending and the emoji setup. A null config means defaults: 200
     * characters, a 1 second send interval and a 30-character hint.
     */
    var config: UnifiedInputDialogConfig? = null
    private var sendListener: OnSendListener? = null
    /**
     * True while the emoji or gif panel is open. onShow uses it to delay focusing, and
     * shouldIgnoreKeyboardHide uses it to tell a panel switch from a dismiss.
     */
    private var panelShowing = false
    /**
     * Selects the dark style id and the dark page-dot drawables. It is changed only through
     * setDarkModeEnable, which restyles the views when the value changes.
     */
    private var darkModeEnabled = false

    /**
     * Source for the gif pages. It is filled by updateGifList from a server response, or from
     * GifUrlProvider on the first gif tap when no pages were built yet.
     */
    var gifUrlList: ArrayList<String>? = null
    var gifPager: ViewPager? = null
    var emojiPager: ViewPager? = null
    var gifPanel: RelativeLayout? = null
    var gifContainer: LinearLayout? = null
    var emojiPanel: RelativeLayout? = null
    var emojiContainer: LinearLayout? = null

    var toolbarLayout: LinearLayout? = null
    var topicBar: LinearLayout? = null
    var toolbarTexts: ArrayList<TextView>? = null
    /**
     * Ordered by EmojiRecord.compareTo, so poll returns the most used emoji first.
     * refreshEmojiRecords drains the head and puts those records back.
     */
    private var emojiRecords = PriorityQueue<EmojiRecord>()
    /**
     * One Int counter per emoji, keyed by the emoji code as a decimal string. A missing key reads
     * as 0 uses.
     */
    private val emojiSharedPreferences: SharedPreferences by lazy {
        mContext.getSharedPreferences(SP_USER_EMOJI_LIST, Context.MODE_PRIVATE)
    }
    /**
     * An extra switch beside config.enableTopicBtn. The topic layout is made visible only when
     * both are true.
     */
    var topicEnabled: Boolean = true

    companion object {
        private const val SP_COMMENT = "key_comment_sp"
        private const val SP_USER_EMOJI_LIST = "emoji_user_record"
    }

    // ---------- util ----------
    private fun addViewSafely(root: ViewGroup?, child: View) {
        // Detaching the child from any current parent first prevents the exception addView throws
        // for a view that already has a parent. Any exception is logged and swallowed, so a page
        // dot can end up missing without a crash.
        try {
            if (child.parent != null) {
                (child.parent as ViewGroup).removeView(child)
            }
            root?.addView(child)
        } catch (e: Exception) {
            CommentLog.w(TAG, "viewTreeSafeAdd Exception: ${e.message}")
        }
    }

    /**
     * Packs the trimmed text and the current topic tags into a TEXT-type RawCommentData. It throws
     * IllegalStateException when there is nothing to send. sendComment turns that into an
     * empty-input toast, and cancelInput ignores it.
     */
    private fun buildRawComment(): RawCommentData {
        val editable = etContent?.text
        val editableHint = etContent?.hint
        val content = if (!editable.isNullOrEmpty()) editable.toString().trim() else ""
        val hint = if (!editableHint.isNullOrEmpty()) editableHint.toString().trim() else ""
        val rawCommentData = RawCommentData()
        rawCommentData.dataType = CommentDataType.TEXT
        rawCommentData.topicTags = topicTags
        // Priority order: typed text, then empty text when a picture is attached, then the hint.
        // Example: an empty field with hint "Say something" and no picture gives "Say something";
        // the same field with a picture gives "".
        rawCommentData.text = when {
            content.isNotEmpty() -> content
            picUri != null -> ""
            hint.isNotEmpty() -> hint
            else -> throw IllegalStateException("input text or hint is empty")
        }
        return rawCommentData
    }

    // ---------- custom style ----------
    private fun initCustomStyle(config: UnifiedInputDialogConfig) {
        CommentLog.d(TAG, "initCustomStyle, darkModeEnable=$darkModeEnabled")
        // The config's own style id wins. The default style fills in only when that id is null.
        val styleId = if (darkModeEnabled) {
            config.customDarkModeStyleId ?: R.style.webInputDialogDefStyle
        } else {
            config.customStyleId ?: R.style.webInputDialogDefStyle
        }
        // Every read below comes from this one array. It must stay unrecycled until the final
        // recycle call.
        val typedArray =
            mContext.theme.obtainStyledAttributes(styleId, R.styleable.WebInputDialogView)
        applyEditTextStyle(typedArray)
        applyTextStyle(typedArray)
        // Gives the toolbar, both panels and both dot rows the same dialog background colour
        // attribute that the topic bar uses.
        applyGroupBackground(typedArray, mutableListOf(toolbarLayout, emojiPanel, emojiContainer,
            gifPanel, gifContainer))
        applyButtonStyle(typedArray)

        logoIcon?.setImageResource(
            typedArray.getResourceId(R.styleable.WebInputDialogView_wi_logo_img, 0)
        )

        emojiButton?.apply {
            applySizeFromStyle(typedArray, R.styleable.WebInputDialogView_wi_emoji_btn_width,
                R.styleable.WebInputDialogView_wi_emoji_btn_height)
            setImageResource(
                typedArray.getResourceId(R.styleable.WebInputDialogView_wi_emoji_btn_img, 0)
            )
        }

        gifButton?.apply {
            applySizeFromStyle(typedArray, R.styleable.WebInputDialogView_wi_gif_btn_width,
                R.styleable.WebInputDialogView_wi_gif_btn_height)
            setImageResource(
                typedArray.getResourceId(R.styleable.WebInputDialogView_wi_gif_btn_img, 0)
            )
        }

        gifPager?.applyPaddingFromStyle(typedArray, R.styleable
            .WebInputDialogView_wi_gif_pager_viewgroup_padding)

        // The cast requires a RelativeLayout parent; any other parent throws ClassCastException.
        // An absent attribute yields a top margin of -1 px.
        gifContainer?.apply {
            val params = layoutParams as RelativeLayout.LayoutParams

            params.topMargin = typedArray.getDimension(R.styleable
                .WebInputDialogView_wi_gif_indicator_margin_top, -1f).toInt()
        }

        picSelectButton?.apply {
            applySizeFromStyle(typedArray, R.styleable
                .WebInputDialogView_wi_pic_selector_btn_width, R.styleable
                .WebInputDialogView_wi_pic_selector_btn_height)
            val params = layoutParams as LinearLayout.LayoutParams

            params.leftMargin = typedArray
                .getDimension(R.styleable
                    .WebInputDialogView_wi_pic_selector_margin_left, -1f).toInt()
            applyBackgroundFromStyle(typedArray, R.styleable
                .WebInputDialogView_wi_pic_selector_btn_background)
        }

        // The bold flag is read once for all quick-emoji texts. Inside the loop it only forces an
        // opaque black text colour; it does not change the typeface.
        toolbarTexts?.apply {
            val bold =
                typedArray.getBoolean(
                    R.styleable.WebInputDialogView_wi_top_text_margin_text_bold,
                    false)

            forEach {
                (it.layoutParams as LinearLayout.LayoutParams)
                    .leftMargin =
                    typedArray.getDimension(R.styleable
                        .WebInputDialogView_wi_top_text_margin_left, -1f).toInt()

                if (bold) {
                    it.setTextColor(Color.parseColor("#FF000000"))
                }
            }
        }

        clearIcon?.setImageResource(typedArray.getResourceId( R.styleable
            .WebInputDialogView_wi_clear_icon, 0))
        etContent?.highlightColor = typedArray.getColor(R.styleable
            .WebInputDialogView_wi_edit_text_highlight_color, 0)

        // Rounds all four corners of the preview only when it is a ShapeableImageView. A missing
        // attribute gives radius 0, which means square corners.
        val radius = typedArray.getDimension(R.styleable
            .WebInputDialogView_wi_view_pager_item_view_radius, 0f)
        (ivPicPreview as? ShapeableImageView)?.apply {
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, radius).build()
        }

        // Must come after all the reads above, because a recycled TypedArray cannot be read again.
        typedArray.recycle()
    }

    /**
     * Styles the edit field, the drag bar and the bottom bar from the same attribute set. The
     * margins step casts to RelativeLayout.LayoutParams, so the edit field has to sit in a
     * RelativeLayout.
     */
    private fun applyEditTextStyle(typedArray: TypedArray) {
        etContent?.apply {
            applyWidthFromStyle(typedArray, R.styleable
                .WebInputDialogView_wi_edit_text_width)
            applyHeightFromStyle(typedArray, R.styleable
                .WebInputDialogView_wi_edit_text_height)
            applyMarginsFromStyle(typedArray, R.styleable
                .WebInputDialogView_wi_edit_text_margin)
            minLines = typedArray.getInteger(R.styleable
                .WebInputDialogView_wi_edit_text_min_lines, -1)
            applyTextSizeFromStyle(typedArray, R.styleable
                .WebInputDialogView_wi_edit_text_text_size)
            setTextColor(typedArray.getColor(
                R.styleable.WebInputDialogView_wi_edit_text_text_color,
                0))
            setHintTextColor(typedArray.getColor(
                R.styleable.WebInputDialogView_wi_edit_text_hint_text_color,
                0))

            applyPaddingFromStyle(typedArray, R.styleable
                .WebInputDialogView_wi_edit_text_padding)

            // setLineHeight exists only from API 28 and setTextCursorDrawable only from API 29, so
            // older devices keep their default line height and cursor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lineHeight = typedArray.getDimension(R.styleable
                    .WebInputDialogView_wi_edit_text_line_height, -1f).toInt()
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                textCursorDrawable = typedArray.getDrawable(R.styleable
                    .WebInputDialogView_wi_edit_text_curser)
            }
        }
        // Casts the drag bar's params to RelativeLayout.LayoutParams; a missing margin attribute
        // becomes -1 px.
        dragBar?.apply {
            val params = layoutParams as RelativeLayout.LayoutParams

            params.topMargin = typedArray.getDimension(R.styleable
                .WebInputDialogView_wi_video_drag_bar_top_margin, -1f).toInt()
            applyBackgroundFromStyle(typedArray, R.styleable
                .WebInputDialogView_wi_video_drag_bar_background)
        }
        bottomBar?.apply {
            applyBackgroundFromStyle(typedArray, R.styleable
                .WebInputDialogView_wi_bottom_bar_background)
        }
    }

    /**
     * Styles the topic label, topic button and topic bar. The bar gets the shared dialog
     * background colour.
     */
    private fun applyTextStyle(typedArray: TypedArray) {
        topicText?.apply {
            applyTextSizeFromStyle(typedArray, R.styleable
                .WebInputDialogView_wi_topic_text_text_size)
            // The integer attribute is passed as a Typeface style, where 0 is normal, 1 bold, 2
            // italic and 3 bold italic.
            setTypeface(Typeface.DEFAULT, typedArray
                .getInteger(R.styleable.WebInputDialogView_wi_topic_text_text_style, 0))
            applyTextColorFromStyle(typedArray, R.styleable
                .WebInputDialogView_wi_topic_text_text_color)
        }
        topicButton?.apply {
            applyWidthFromStyle(typedArray, R.styleable
                .WebInputDialogView_wi_topic_btn_width)
            applyHeightFromStyle(typedArray, R.styleable
                .WebInputDialogView_wi_topic_btn_height)
            applyBackgroundFromStyle(typedArray, R.styleable
                .WebInputDialogView_wi_topic_btn_background)

        }
        topicBar?.apply {
            applyHeightFromStyle(typedArray, R.styleable
                .WebInputDialogView_wi_topic_bar_height)
            applyBackgroundColor(typedArray, R.styleable
                .WebInputDialogView_wi_live_dialog_background)
        }
    }

    /**
     * Skips null entries, so any group that is not bound stays unstyled.
     */
    private fun applyGroupBackground(typedArray: TypedArray, viewList: MutableList<ViewGroup?>) {
        viewList.forEach { viewGroup ->
            viewGroup?.applyBackgroundColor(typedArray, R.styleable
                .WebInputDialogView_wi_live_dialog_background)
        }
    }

    /**
     * The TextView and COUIButton branches are separate checks, so a send button that is both gets
     * both treatments. The size and left margin apply to any view type; the margin cast needs
     * MarginLayoutParams.
     */
    private fun applyButtonStyle(typedArray: TypedArray) {
        sendButton?.apply {
            if (this is TextView) {
                text = typedArray.getString(R.styleable.WebInputDialogView_wi_comfirm_btn_text)
                setTypeface(Typeface.DEFAULT, typedArray
                    .getInteger(R.styleable.WebInputDialogView_wi_comfirm_btn_text_style, 0))
                applyTextSizeFromStyle(typedArray, R.styleable
                    .WebInputDialogView_wi_comfirm_btn_text_size)
                applyTextColorFromStyle(typedArray, R.styleable
                    .WebInputDialogView_wi_comfirm_btn_text_color)
            }
            // Normal and disabled colours are read as colour resource ids through
            // resources.getColor.
            if (this is COUIButton) {
                val color = mContext.resources.getColor(
                    typedArray.getResourceId(R.styleable
                        .WebInputDialogView_wi_comfirm_btn_normal, 0)
                )
                // With enableGlobalColor on, the normal colour is passed through
                // UnifiedColorUtils.getNXGlobalColor. Otherwise the resource colour is used as is.
                setDrawableColor(if (config?.enableGlobalColor == true) {
                    // 使用nx换肤颜色
                    UnifiedColorUtils.getNXGlobalColor(mContext, color)
                } else {
                    color
                })
                setDisabledColor(mContext.resources.getColor(
                    typedArray
                        .getResourceId(R.styleable.WebInputDialogView_wi_comfirm_btn_disable, 0)))
                setDrawableRadius(
                    typedArray.getDimension(
                        R.styleable.WebInputDialogView_wi_comfirm_btn_corner_radius,
                        -1f).toInt())
            }

            applyHeightFromStyle(typedArray, R.styleable
                .WebInputDialogView_wi_comfirm_btn_height)
            applyWidthFromStyle(typedArray, R.styleable
                .WebInputDialogView_wi_comfirm_btn_width)
            // An absent margin attribute yields -1 px.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin =
                typedArray
                .getDimension(R.styleable
                    .WebInputDialogView_wi_comfirm_btn_margin_left, -1f).toInt()
        }
    }

    /**
     * The attribute holds a colour resource id that is turned into a ColorStateList, so the text
     * can change colour with pressed or disabled state.
     */
    private fun TextView.applyTextColorFromStyle(
        typedArray: TypedArray, index: Int) {
        val textColor = typedArray.getResourceId(index, 0)
        setTextColor(AppCompatResources.getColorStateList(mContext, textColor))
    }

    /**
     * Accepts either the literal strings "match_parent" or "wrap_content", or a dimension; any
     * other string leaves the height unchanged. An absent attribute gives -1, the same value as
     * MATCH_PARENT.
     */
    private fun View.applyHeightFromStyle(typedArray: TypedArray, index: Int) {
        if (typedArray.getType(index) == TypedValue.TYPE_STRING) {
            when (typedArray.getString(index)) {
                "match_parent" -> layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                "wrap_content" -> layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            // getDimension already converts dp or sp to pixels; toInt truncates. Example: 48dp on
            // a 2.75 density screen is 132.0, so the height becomes 132.
            layoutParams?.height = typedArray.getDimension(index, -1f).toInt()
        }
    }

    /**
     * Expects a string "left|top|right|bottom" in dp, in the order setMargins takes. Example:
     * "16|8|16|0" becomes four dp2px values. Any count other than four parts is ignored, and a
     * part that is not a number throws NumberFormatException from toFloat.
     */
    private fun View.applyMarginsFromStyle(typedArray: TypedArray, index: Int) {
        val margins = typedArray.getString(index)?.split("|")

        if (margins != null && margins.size == 4) {
            val params = layoutParams as RelativeLayout.LayoutParams
            params.setMargins(
                DimenUtils.dp2px(mContext,
                    margins[0].toFloat()),
                DimenUtils.dp2px(mContext,
                    margins[1].toFloat()),
                DimenUtils.dp2px(mContext,
                    margins[2].toFloat()),
                DimenUtils.dp2px(mContext,
                    margins[3].toFloat())
            )
        }
    }

    /**
     * Same "left|top|right|bottom" dp string format as the margins, applied to padding. The layout
     * params are not involved, so any parent works.
     */
    private fun View.applyPaddingFromStyle(typedArray: TypedArray, index: Int) {
        val padding = typedArray.getString(index)?.split("|")
        if (padding != null && padding.size == 4) {
            setPadding(
                DimenUtils.dp2px(mContext, padding[0].toFloat()),
                DimenUtils.dp2px(mContext, padding[1].toFloat()),
                DimenUtils.dp2px(mContext, padding[2].toFloat()),
                DimenUtils.dp2px(mContext, padding[3].toFloat())
            )
        }
    }

    /**
     * Width counterpart of applyHeightFromStyle, with the same string keywords and the same -1
     * result when the attribute is absent.
     */
    private fun View.applyWidthFromStyle(typedArray: TypedArray, index: Int) {
        if (typedArray.getType(index) == TypedValue.TYPE_STRING) {
            when (typedArray.getString(index)) {
                "match_parent" -> layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                "wrap_content" -> layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            layoutParams?.width = typedArray.getDimension(index, -1f).toInt()
        }
    }

    /**
     * Takes only dimensions, with no keyword strings. Missing attributes give -1 for both width
     * and height.
     */
    private fun View.applySizeFromStyle(
        typedArray: TypedArray, widthIndex: Int, heightIndex: Int) {
        layoutParams?.width = typedArray.getDimension(widthIndex, -1f).toInt()
        layoutParams?.height = typedArray.getDimension(heightIndex, -1f).toInt()
    }

    /**
     * getDimension already returns pixels, so the size is set in raw pixels to avoid converting a
     * second time.
     */
    private fun TextView.applyTextSizeFromStyle(typedArray: TypedArray, index: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(index, -1f))
    }

    private fun View.applyBackgroundFromStyle(
        typedArray: TypedArray, index: Int) {
        background = typedArray.getDrawable(index)
    }

    /**
     * The attribute holds a colour resource id, not a colour value, so it is resolved through
     * resources.
     */
    private fun View.applyBackgroundColor(typedArray: TypedArray, index: Int) {
        setBackgroundColor(mContext.resources.getColor(typedArray.getResourceId(index, 0)))
    }

    // ---------- hint & send ----------
    fun setOverlayHint(text: String?) {
        // Example: with the default 30, a 50-character hint is shortened by
        // TextFormatter.truncateToLength to a length of at most 30. A null text clears the hint.
        val finalHintMaxLength = config?.hintMaxLength ?: 30
        etContent?.hint = if (text == null) null else TextFormatter.truncateToLength(
            finalHintMaxLength, text)
    }

    /**
     * Checks run in order and stop at the first failure: length limit, network, send interval,
     * then picture readiness. Only after all of them does the comment go to the listener. Tags are
     * cleared only after a send that did not throw.
     */
    fun sendComment() {
        etContent?.let {
            // The limit counts the untrimmed text, while the text watcher counts the trimmed text.
            // A field padded with spaces can therefore pass the watcher and still be refused here.
            val finalMaxLength = config?.inputDialogCharLimit ?: 200
            if (it.text.length > finalMaxLength) {
                ToastManager.showResourceToast(mContext, R.string.comment_send_too_much_toast,
                    Toast.LENGTH_SHORT)
                return
            }
        }
        // The toast and early return happen only when a string resource named no_network_request
        // exists in the app package.
        if (!HttpUtil.isNetworkAvailable(mContext)) {
            mContext.resources.getIdentifier("no_network_request", "string",
                mContext.packageName).takeIf { it != 0 }?.let {
                ToastManager.showResourceToast(mContext, it,
                    Toast.LENGTH_SHORT, etContent)
                return
            }
        }

        val clickCommentTime = SystemClock.elapsedRealtime()
        // The config value is in seconds. Example: an interval of 2 gives 2000 ms; a click at
        // 10,500 ms after a send at 9,000 ms is 1,500 ms apart, which is under 2000, so the click
        // is stopped.
        val sendInterval =
            1000 * (config?.sendCommentInterval ?: 1)
        // falls back to the default "sending too frequently" hint
        val frequentlyCommentTip =
            (config?.sendCommentFrequentHint ?: "").ifEmpty {
                mContext.getString(2131888266)
            }

        // The frequency limit applies only to a logged-in user with the login-side send limit
        // turned on. Otherwise repeated clicks are not throttled here.
        if (clickCommentTime - lastSendTime < sendInterval &&
            UnifiedLoginProxy.getLogin().isLoggedIn()
            && UnifiedLoginProxy.getLogin().isSendLimitEnabled()
        ) { // intercept send comment
            ToastManager.showToast(mContext, frequentlyCommentTip,
                Toast.LENGTH_SHORT, etContent)
            return
        }
        // The time is stored before the picture and empty-text checks below, so a send refused by
        // those checks still starts a new interval.
        lastSendTime = clickCommentTime

        try {
            if (picUri != null) {
                // Stays false from initPicturePreShow until the preview finishes loading. This
                // keeps a picture from being sent before it has loaded.
                if (!picSendAllowed) {
                    ToastManager.showResourceToast(mContext, R.string.pic_uploading_please_try_later,
                        Toast.LENGTH_SHORT)
                    return
                }
                // With no listener set, nothing is built or sent, but the tags below are still
                // cleared.
                sendListener?.let { listener ->
                    val rawCommentData = buildRawComment()
                    listener.sendPicComment(rawCommentData, picUri!!, isGif)
                }
            } else {
                sendListener?.sendTextComment(buildRawComment())
            }
            (etContent as? UnifiedTagMatchEditText)?.clearTags()
        } catch (ex: IllegalStateException) {
            ToastManager.showResourceToast(mContext, R.string.input_text_is_empty_toast,
                Toast.LENGTH_SHORT, etContent)
        }
    }

    // ---------- gif panel ----------
    private var lastSendTime = 0L

    /**
     * Builds one GridView page per 8 gif URLs, plus a row of page dots. It returns early without
     * setting gifInitialized when there are no URLs or no pager, so a later updateGifList or gif
     * tap can try again.
     */
    fun initGifView() {
        if (gifUrlList.isNullOrEmpty() || gifPager == null) {
            return
        }
        CommentLog.d(TAG, "[initGif]initGifView start")
        gifContainer?.removeAllViews()

        val pageItems = 8
        // Rounds up so a partial last page still gets a page. Example: 19 URLs over 8 per page is
        // 2.375, giving 3 pages of 8, 8 and 3.
        val viewPagerItemCount = ceil((1.0 * gifUrlList!!.size / pageItems)).toInt()
        for (i in 0 until viewPagerItemCount) {
            (View.inflate(mContext, R.layout.gif_pager_layout, null) as GridView).apply {
                adapter =
                    GifPageAdapter(mContext, gifUrlList!!, i, pageItems)
                // Tapping a gif does not send it. It attaches the gif URL as the preview picture,
                // marked as a gif, and then reports the current text as changed so the listener
                // can react.
                onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                    val gifUrl = getItemAtPosition(position) as String
                    this@InputDialogController.initPicturePreShow(Uri.parse(gifUrl), true)
                    sendListener?.onInputChanged(etContent?.text.toString())
                    // statistic
                    val bundle = EventData.obtain()
                    bundle.put("gifUrl", gifUrl)
                    sendClickStatEvent(CommentGifClickTrack::class.java, bundle)
                }
            }.let { gifViewList.add(it) }
        }

        // The adapter gets the whole gifViewList, which keeps the pages from any earlier build.
        gifPager?.adapter = ViewPagerAdapter(gifViewList)

        for (i in 0 until viewPagerItemCount) {
            gifIvPoints.add(ImageView(mContext))
            if (i == 0) {
                gifIvPoints[i].setImageResource(selectedPointRes)
            } else {
                gifIvPoints[i].setImageResource(unselectedPointRes)
            }

            // Dots are a fixed 20 by 20 pixels. Every dot except the first has a 6dp start margin.
            gifIvPoints[i].layoutParams =
                LinearLayout.LayoutParams(20, 20).apply {
                    marginStart = if (i == 0) {
                        0
                    } else {
                        DimenUtils.dp2px(mContext, 6f)
                    }
                }

            addViewSafely(gifContainer, gifIvPoints[i])
        }

        // Marks only the dot whose index equals the selected page. The loop uses the page count
        // from this build as its bound.
        gifPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                for (i in 0 until viewPagerItemCount) {
                    gifIvPoints[i].setImageResource(
                        if (i == position) selectedPointRes else unselectedPointRes
                    )
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Set only after pages, dots and listener are in place. initView, the gif button and
        // updateGifList check it so they do not build again.
        gifInitialized = true
    }

    // ---------- pic panel ----------
    var picSelectButton: ImageView? = null
    var sendButton: View? = null
    var picPreviewLayout: RelativeLayout? = null
    var ivPicPreview: ImageView? = null
    var picRemoveLayout: RelativeLayout? = null
    var picPreviewMask: View? = null
    /**
     * The attached picture or gif. It decides whether buildRawComment may send empty text, keeps
     * the send button enabled, and chooses between sendPicComment and sendTextComment.
     */
    private var picUri: Uri? = null

    private var picSendAllowed = true
    /**
     * Set with every picUri change. Passed to sendPicComment and checked on removal to decide
     * whether to post the gif-delete event.
     */
    private var isGif = false

    /**
     * Called with null to detach the picture, or with a URI to preview it. For a URI, the send
     * button is enabled at once, but picSendAllowed stays false until the image loader reports
     * success, which also hides the mask.
     */
    fun initPicturePreShow(uri: Uri?, isFromGif: Boolean = false) {
        picUri = uri
        isGif = isFromGif
        // With no picture, the send button depends on whether there is text, or on
        // sendWithEmptyText.
        if (uri == null) {
            picPreviewLayout?.visibility = View.GONE
            sendButton?.isEnabled = sendWithEmptyText || !TextUtils.isEmpty(etContent?.text)
            return
        }
        // Reset before the load starts, so a send click while loading gets the uploading toast.
        picSendAllowed = false
        // Sets the click handler again, so sending works even if initView has not run on this
        // button yet.
        sendButton?.setOnClickListener {
            sendComment()
        }
        sendButton?.isEnabled = true
        picPreviewLayout?.visibility = View.VISIBLE
        picPreviewMask?.visibility = View.VISIBLE
        ivPicPreview?.let {
            UnifiedImplementsFactory.imageLoader.loadImage(picUri!!, it,
                null, object : IImageLoader.OnLoadListener {
                    override fun onLoadSuccess() {
                        picPreviewMask?.visibility = View.GONE
                        picSendAllowed = true
                    }

                    override fun onLoadFailed() {

                    }
                })
        }

        // Hides the preview and recomputes the send state before clearing picUri. The gif-delete
        // event reads picUri, so it must stay set until then.
        picRemoveLayout?.setOnClickListener {
            picPreviewLayout?.visibility = View.GONE
            sendButton?.isEnabled = sendWithEmptyText || !TextUtils.isEmpty(etContent?.text)
            if (isGif) {
                sendClickStatEvent(CommentDeleteGifEvent::class.java,
                    EventData.obtain().apply {
                        put("gifUrl", picUri?.toString()?:"")
                    })
            }
            picUri = null
        }
    }

    /**
     * setText fires the text watcher first. initPicturePreShow(null) then hides the preview and
     * sets the send state for empty text.
     */
    fun clearInput() {
        etContent?.setText("")
        initPicturePreShow(null)
    }

    // ---------- views & flags ----------
    private val sharedPreferences: SharedPreferences by lazy {
        // Holds only topicDotKey in the code shown.
        mContext.getSharedPreferences(SP_COMMENT, Context.MODE_PRIVATE)
    }

    var emojiButton: ImageView? = null
    var gifButton: ImageView? = null

    var emojiIcon: ImageView? = null
    /**
     * A delegated alias: reading or writing gifIcon goes straight to the gifButton field.
     */
    var gifIcon: ImageView? by this::gifButton
    var logoIcon: ImageView? = null

    var dragBar: View? = null
    var dragBarContainer: RelativeLayout? = null
    var quickCommentButton: View? = null

    private var gifInitialized = false

    /**
     * When true, initView skips initCustomStyle. setDarkModeEnable still restyles regardless of
     * this flag.
     */
    var customStyleEnabled: Boolean = false

    /**
     * A host switch that hides the gif button even when config.showGifBtn is true.
     */
    var gifButtonEnabled: Boolean = true

    /**
     * Must run after the views and config are set. A null config skips every config-driven
     * visibility, the styling and the topic setup, but the listeners are still attached.
     */
    fun initView(enableCustomStyle: Boolean = true) {
        config?.let { config ->
            if (!config.showFastComments) {
                quickCommentButton?.visibility = View.GONE
            }

            if (!config.showGifBtn || !gifButtonEnabled) {
                gifButton?.visibility = View.GONE
            }

            if (!config.showDragBar) {
                dragBarContainer?.visibility = View.GONE
            }

            // Styling happens before the send state is computed, so the disabled colour applied by
            // styling is in place when isEnabled is set.
            if (enableCustomStyle && !customStyleEnabled) {
                initCustomStyle(config)
            }

            // Copied out of config because setForceEnabled can later change it on its own.
            sendWithEmptyText = config.enableSendButtonWithEmptyText
            handleSendEnabled()

            if (!config.enableSelectPicture) {
                picSelectButton?.visibility = View.GONE
            }

            // The red dot shows until the user first taps the topic layout, which stores true
            // under topicDotKey.
            if (config.enableTopicBtn && topicEnabled) {
                topicLayout?.visibility = View.VISIBLE
                val showDot =
                    !sharedPreferences.getBoolean(topicDotKey, false)
                setTopicDotVisible(showDot)
            }
        }

        etContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, including setText calls made from code. The send button stays
            // enabled while there is non-blank text or a picture; otherwise it follows
            // sendWithEmptyText.
            override fun afterTextChanged(s: Editable) {
                val text = s.toString().trim()
                sendListener?.onInputChanged(s.toString())
                if (text.isBlank() && picUri == null) {
                    sendButton?.isEnabled = sendWithEmptyText
                } else {
                    sendButton?.isEnabled = true
                }

                // Only a config that explicitly sets enableOverCharLimitInput to false cuts the
                // text; a null config lets it through with just the toast. Example: limit 200 and
                // 205 characters pasted gives 200 trimmed characters with the cursor at the end.
                // The setText call re-enters this watcher at length 200, so no second toast
                // appears.
                var charLimit = config?.inputDialogCharLimit ?: 200
                if (text.length > charLimit) {
                    if (config?.enableOverCharLimitInput == false) {
                        val erasedText = text.subSequence(0, charLimit)
                        etContent?.setText(erasedText)
                        etContent?.setSelection(erasedText.length)
                    }
                    // char limit toast template
                    val template = mContext.getString(2131888287)
                    ToastManager.showToast(mContext, String.format(template, charLimit),
                        Toast.LENGTH_SHORT, etContent)
                }
            }
        })

        sendButton?.setOnClickListener {
            sendComment()
        }

        handleSendEnabled()

        // Must be set before the keyboard helpers run; until then they do nothing.
        inputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager

        etContent?.setOnClickListener {
            onShow()
        }

        // Returning false lets the EditText carry on with its own long-press handling, such as
        // text selection.
        etContent?.setOnLongClickListener {
            showKeyboard()
            onShow()
            false
        }

        // Acts as a toggle. A closed panel opens, closing the gif panel and the keyboard first. An
        // open panel goes back to the keyboard, and onShow's focusInput then closes the panel.
        emojiButton?.setOnClickListener {
            if (emojiPanel?.visibility == View.GONE) {
                hideGifPanel()
                emojiButton?.isSelected = true
                emojiPanel?.visibility = View.VISIBLE
                hideKeyboard()
                visibleChangeListener?.onVisibleChange(true)
                panelShowing = true

                sendClickStatEvent(EmojiButtonClickEvent::class.java)
            } else {
                showKeyboard()
                onShow()
            }
        }

        // Gif pages are built here only if URLs have already arrived. Otherwise the first tap
        // fills them from the local GifUrlProvider.
        if (config?.showGifBtn == true) {
            if (!gifInitialized) {
                initGifView()
            }
            gifButton?.setOnClickListener {
                if (!gifInitialized) {
                    gifUrlList = GifUrlProvider.getGifUrls()
                    CommentLog.d(TAG, "[initGif] init with local data")
                    initGifView()
                }

                if (gifPanel?.visibility == View.GONE) {
                    hideKeyboard()
                    hideEmojiPanel()
                    gifButton?.isSelected = true
                    gifPanel?.visibility = View.VISIBLE
                    visibleChangeListener?.onVisibleChange(true)
                    panelShowing = true

                    sendClickStatEvent(GifButtonClickEvent::class.java)
                } else {
                    showKeyboard()
                    onShow()
                }
            }
        }

        quickCommentButton?.setOnClickListener {
            sendListener?.onClickQuickComment()

            sendClickStatEvent(FastButtonClickEvent::class.java)
        }

        // Stores the dot flag first, so the dot stays hidden on later initView calls, and then
        // hands the tap to the topic listener.
        topicLayout?.setOnClickListener {
            sharedPreferences.edit().putBoolean(topicDotKey, true).apply()
            setTopicDotVisible(false)
            topicListListener?.onTopicButtonClick()

            sendClickStatEvent(TopicButtonClickStats::class.java)
        }

        // Opens the picture picker. The bus key is passed so the picker can report back on the
        // same private bus; the result comes back through onImageSelected.
        picSelectButton?.setOnClickListener {
            val intent = Intent(mContext, UnifiedPicSelectActivity::class.java)
            intent.putExtra("key_private_bus", privateBusKey ?: "")
            mContext.startActivity(intent)

            sendClickStatEvent(PicButtonClickEvent::class.java)
        }

        (etContent as? UnifiedTagMatchEditText)?.setUnifiedTagMatchEditTextListener(
            object : UnifiedTagMatchEditText.TagListener {
                // Fires when the edit field reports a topic tag removed from the text, and posts
                // the removed topic id as a statistic.
                override fun onTagRemoved(tag: TopicTag) {
                    val bundle = EventData.obtain()
                    bundle.put("topicId", tag.topicId)
                    sendClickStatEvent(DeleteCommentTopicEvent::class.java, bundle)
                }

                // Reached when the edit field reports a typed hash character. The topic listener
                // decides whether to open the topic list.
                override fun onHashTyped() {
                    topicListListener?.onTopicTriggered()
                }
            })
    }

    /**
     * Has effect only when the field is a UnifiedTagMatchEditText.
     */
    fun setMaxTagCount(count: Int) {
        (etContent as? UnifiedTagMatchEditText)?.maxTagCount = count
    }

    /**
     * Beans with a null title or id are ignored, so the `?: ""` fallbacks below never come into
     * play.
     */
    fun insertTopic(bean: TopicBean) {
        if (bean.topicTitle == null || bean.topicId == null) {
            return
        }
        (etContent as? UnifiedTagMatchEditText)?.insertTopic(bean.topicTitle ?: "",
            bean.topicId ?: "")
    }

    fun onTopicSelected(bean: TopicBean) {
        insertTopic(bean)
    }

    var inputMethodManager: InputMethodManager? = null
    var etContent: EditText? = null

    /**
     * Focusing the input also closes both panels, which clears panelShowing and tells the
     * visibility listener.
     */
    fun focusInput() {
        etContent?.requestFocus()
        hideEmojiPanel()
        hideGifPanel()
    }

    /**
     * Requests focus first, because showSoftInput works only for the focused view.
     */
    fun showKeyboard() {
        etContent?.requestFocus()
        inputMethodManager?.showSoftInput(etContent, InputMethodManager.SHOW_FORCED)
    }

    fun hideKeyboard() {
        inputMethodManager?.hideSoftInputFromWindow(etContent?.windowToken, 0)
    }

    fun setInputText(text: String) {
        etContent?.setText(text)
        etContent?.setSelection(text.length)
    }

    /**
     * Closes the keyboard and panels, then offers the current content to the listener as a draft.
     * An empty field with no hint and no picture saves nothing.
     */
    fun cancelInput() {
        hideKeyboard()
        hideEmojiPanel()
        hideGifPanel()

        try {
            sendListener?.saveDraft(buildRawComment())
        } catch (ex: IllegalStateException) {
            // do nothing
        }
    }

    /**
     * Always clears the button's selected state. The listener is notified and panelShowing reset
     * only when the panel was actually open, so repeat calls are harmless.
     */
    fun hideGifPanel() {
        gifButton?.isSelected = false
        if (gifPanel?.visibility == View.VISIBLE) {
            gifPanel?.visibility = View.GONE
            visibleChangeListener?.onVisibleChange(false)
            panelShowing = false
        }
    }

    fun hideEmojiPanel() {
        emojiButton?.isSelected = false
        if (emojiPanel?.visibility == View.VISIBLE) {
            emojiPanel?.visibility = View.GONE
            visibleChangeListener?.onVisibleChange(false)
            panelShowing = false
        }
    }

    /**
     * While a panel is open, focusing waits 300 ms, giving the keyboard time to appear before
     * focusInput hides the panel.
     */
    fun onShow() {
        if (!panelShowing) {
            runMainThread { focusInput() }
        } else {
            runMainThreadDelay({ focusInput() }, 300L)
        }
    }

    // ---------- internal ----------
    var sendEnabled: Boolean? = null

    /**
     * When true, the send button stays enabled with no text and no picture. buildRawComment then
     * falls back to the hint, or throws if there is no hint.
     */
    var sendWithEmptyText: Boolean = false

    /**
     * Recomputed on every read from the tag-aware field; it is null for a plain EditText.
     */
    private val topicTags: List<TopicTag>?
        get() {
            val topicTagEditText = etContent as? UnifiedTagMatchEditText
            return topicTagEditText?.getTopicTags()
        }

    /**
     * Enabled when empty sends are allowed, there is text (untrimmed, so spaces count), or a
     * picture is attached.
     */
    private fun handleSendEnabled() {
        if (sendButton == null) {
            return
        }

        sendButton!!.isEnabled = sendWithEmptyText || !etContent?.text.isNullOrEmpty()
                || picUri != null
    }

    /**
     * Changes the empty-text rule at run time and applies it at once. Later text changes keep
     * following the new value.
     */
    fun setForceEnabled(enable: Boolean) {
        sendWithEmptyText = enable
        handleSendEnabled()
    }

    var emojiCodes: ArrayList<Int>? = null

    /**
     * Created on first use and filled by initEmojiView. Dots from each call are appended, which is
     * why onShown runs it only once.
     */
    val ivPoints: ArrayList<ImageView> by lazy {
        ArrayList<ImageView>()
    }

    private val viewList: ArrayList<GridView> by lazy {
        ArrayList<GridView>()
    }

    /**
     * Splits emojiCodes into GridView pages of emojiPageSize, 20 by default. It seeds the usage
     * queue from preferences and fills the quick-emoji row. Only an explicit showEmojiKeyBoard of
     * false hides the button; a null keyboard config still builds the pages.
     */
    fun initEmojiView() {
        if (config?.emojiKeyBoardConfig?.showEmojiKeyBoard == false) {
            emojiButton?.visibility = View.GONE
            return
        }

        initEmojiList()

        emojiCodes?.let { codes ->
            val pageSize = config?.emojiKeyBoardConfig?.emojiPageSize ?: 20
            // Reads the stored count for every code, so the queue holds all emojis, including
            // those never used.
            val emojiFrequentList = getEmojiCodesList()
            emojiRecords.clear()
            emojiFrequentList.forEach { emojiRecords.add(it) }
            refreshEmojiRecords()

            // Example: 95 codes at 20 per page is 4.75, giving 5 pages.
            val pageCount = ceil((1.0 * codes.size / pageSize)).toInt()
            for (index in 0 until pageCount) {
                val viewPagerItem = View.inflate(mContext,
                    config?.emojiKeyBoardConfig?.emojiGridViewLayoutId ?: R.layout.emoji_pager_layout,
                    null) as GridView
                viewPagerItem.adapter = EmojiPageAdapter(mContext, codes, index, pageSize,
                    config?.emojiKeyBoardConfig?.emojiItemLayoutId ?:
                    R.layout.emoji_pager_item_layout, config?.emojiKeyBoardConfig?.emojiDeleteItemLayoutId ?:
                    R.layout.item_emoji_delete)
                // The item string "delete" marks the adapter's delete cell. That cell sends a
                // soft-keyboard delete key press to the field, so it removes the character or span
                // before the cursor as a key press would.
                viewPagerItem.setOnItemClickListener(AdapterView.OnItemClickListener { adapterView,
                                                                                       _, position,
                                                                                       _ ->
                    if ("delete" == adapterView.getItemAtPosition(position)) {
                        // delete
                        val event = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL,
                            0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE)
                        etContent?.dispatchKeyEvent(event)
                    } else {
                        etContent?.let { editText ->
                            editText.text?.insert(editText.selectionStart,
                                viewPagerItem.getItemAtPosition(position) as String)

                            // Turns the page and cell into a position in emojiCodes. Example: page
                            // 2 (index 1) at 20 per page and cell 3 gives 23.
                            recordEmojiUsage(index * pageSize + position)
                        }
                    }
                })
                viewList.add(viewPagerItem)
            }
            // Pages and dots are built in the same pass, so dot i matches page i.
            emojiPager?.adapter = ViewPagerAdapter(viewList)

            for (i in 0 until pageCount) {
                ivPoints.add(ImageView(mContext))
                if (i == 0) {
                    ivPoints[i].setImageResource(selectedPointRes)
                } else {
                    ivPoints[i].setImageResource(unselectedPointRes)
                }

                ivPoints[i].layoutParams =
                    LinearLayout.LayoutParams(20, 20).apply {
                        marginStart = if (i == 0) {
                            0
                        } else {
                            // A configured spacing is used in pixels as given; the 6dp fallback is
                            // converted with dp2px.
                            config?.emojiKeyBoardConfig?.emojiPagePointSpacing ?:
                            DimenUtils.dp2px(mContext, 6f)
                        }
                    }

                addViewSafely(emojiContainer, ivPoints[i])
            }

            emojiPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float,
                                            positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    for (i in 0 until pageCount) {
                        ivPoints[i].setImageResource(
                            if (i == position) selectedPointRes else unselectedPointRes
                        )
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    /**
     * Loads the code array from resources only once. A list set earlier from outside is kept.
     */
    private fun initEmojiList() {
        if (emojiCodes == null) {
            emojiCodes = mContext.resources.getIntArray(R.array.emoji_code)
                .toCollection(ArrayList())
        }
    }

    /**
     * Returns a fresh record for every code, with its stored use count, or 0 when none is stored.
     */
    fun getEmojiCodesList() : ArrayList<EmojiRecord> {
        val recordList = ArrayList<EmojiRecord>()
        emojiCodes?.forEach { emoji ->
            val records = emojiSharedPreferences.getInt(emoji.toString(), 0)
            recordList.add(EmojiRecord(emoji, records))
        }

        return recordList
    }

    /**
     * Immutable snapshot of one emoji's use count; usage changes swap in a new record rather than
     * editing this one.
     */
    class EmojiRecord(val code: Int, val useTimes: Int) : Comparable<EmojiRecord> {
        /**
         * Higher use counts sort first. Equal counts fall back to the smaller code first. Example:
         * (code 100, 5 uses) comes before (code 50, 2 uses), which comes before (code 60, 2 uses).
         */
        override fun compareTo(other: EmojiRecord) : Int {
            val thisTimes = this.useTimes
            val otherTimes = other.useTimes

            return if (thisTimes > otherTimes) {
                -1
            } else if (thisTimes < otherTimes) {
                1
            } else {
                code.compareTo(other.code)
            }
        }

        /**
         * Compares only the code, so recordEmojiUsage can remove a queued record by building one
         * with the same code.
         */
        override fun equals(other: Any?): Boolean {
            return other is EmojiRecord && other.code == this.code
        }
    }

    /**
     * Takes one record off the head of the queue for each quick-emoji text view, shows that emoji
     * and makes a tap insert it at the cursor. It then puts all taken records back. Example: three
     * text views get the three most used emojis. With fewer records than views, the extra views
     * keep their old text.
     */
    fun refreshEmojiRecords() {
        val newEmojiList = ArrayList<EmojiRecord>()
        etContent?.let { editText ->
            toolbarTexts?.let { textList ->
                textList.indices.forEach { index ->
                    val record = emojiRecords.poll()
                    if (record != null) {
                        // Codes are Unicode code points, and Character.toChars gives a surrogate
                        // pair for those above U+FFFF.
                        textList[index].text = String(Character.toChars(record.code))

                        textList[index].setOnClickListener { _ ->
                            editText.text.insert(editText.selectionStart,
                                String(Character.toChars(record.code)))
                        }
                        newEmojiList.add(record)
                    }
                }

                // Without this step each refresh would shrink the queue by the number of text
                // views.
                emojiRecords.addAll(newEmojiList)
            }
        }
    }

    /**
     * Adds one to the stored count and swaps the queue entry for the new count, then redraws the
     * quick row so a more used emoji can move up.
     */
    fun recordEmojiUsage(index: Int) {
        // No bounds check: an index outside emojiCodes throws from get. A null list falls back to
        // code 0.
        val emoji = emojiCodes?.get(index) ?: 0
        val times = emojiSharedPreferences.getInt(emoji.toString(), 0)

        emojiSharedPreferences.edit().putInt(emoji.toString(), times + 1).apply()

        // Removal matches on code through equals, so the old entry goes whatever count it held.
        emojiRecords.remove(EmojiRecord(emoji, times))
        emojiRecords.add(EmojiRecord(emoji, times + 1))

        refreshEmojiRecords()
    }

    // ---------- gif lists ----------
    val gifIvPoints: ArrayList<ImageView> by lazy {
        ArrayList<ImageView>()
    }
    val gifViewList: ArrayList<GridView> by lazy {
        ArrayList<GridView>()
    }

    /**
     * Computed on each read, so dots created after a dark-mode switch use the current drawables.
     * Dots already on screen change only when a page is selected.
     */
    val selectedPointRes get() = if (darkModeEnabled) {
        R.drawable.carclub_live_yuediansel02
    } else {
        R.drawable.carclub_live_yuediansel
    }

    val unselectedPointRes get() = if (darkModeEnabled) {
        R.drawable.carclub_live_yuedian02
    } else {
        R.drawable.carclub_live_yuedian
    }

    var topicLayout: LinearLayout? = null
    var topicText: TextView? = null
    var topicDot: COUIHintRedDot? = null
    var topicButton: ImageView? = null

    var chipPanel: RelativeLayout? = null
    var bottomBar: RelativeLayout? = null

    /**
     * Replacing the list preloads its first images. Pages are built here only if they were not
     * built before; once built, the pages keep the earlier list.
     */
    fun updateGifList(gifList: ArrayList<String>) {
        gifUrlList = gifList

        preloadGifImages()
        if (!gifInitialized) {
            CommentLog.d(TAG, "[initGif] init when server response")
            initGifView()
        }
    }

    private fun preloadGifImages() {
        gifUrlList?.let {
            if (it.isEmpty()) {
                return
            }
            // 16 covers the first two gif pages of 8 at the 60dp cell size.
            val loadCount = 16
            val requestWidthPx = DimenUtils.dp2px(mContext, 60F)
            val requestHeightPx = DimenUtils.dp2px(mContext, 60F)

            // Limits the loop to the list length when there are fewer than 16 URLs.
            val pageItemCount = Math.min(it.size, loadCount)
            val loader = UnifiedImplementsFactory.imageLoader
            for (i in 0 until pageItemCount) {
                if (!TextUtils.isEmpty(it[i])) {
                    loader.preloadImage(it[i], requestWidthPx, requestHeightPx, mContext)
                }
            }
        }
    }

    /**
     * Shows or hides the topic layout and its dot together; the stored dot flag is not checked
     * here.
     */
    fun hideTopicBtn(isHide: Boolean = true) {
        if (isHide) {
            topicLayout?.visibility = View.GONE
            topicDot?.visibility = View.GONE
        } else {
            topicLayout?.visibility = View.VISIBLE
            topicDot?.visibility = View.VISIBLE
        }
    }

    // ---------- listener ----------
    interface OnSendListener {
        /**
         * Receives the built data after all of sendComment's checks pass.
         */
        fun sendTextComment(msg: RawCommentData)
        /**
         * Gets the attached URI and whether it came from the gif panel.
         */
        fun sendPicComment(msg: RawCommentData, picUri: Uri, isGif: Boolean)
        fun onInputChanged(text: String)
        fun saveDraft(msg: RawCommentData)
        fun onClickQuickComment()
    }

    /**
     * With null, sends, input updates, drafts and quick-comment taps go nowhere.
     */
    fun setOnSendListener(onSendListener: OnSendListener?) {
        sendListener = onSendListener
    }

    private var topicListListener: OnTopicBtnClickListener? = null

    /**
     * Implemented by the topic list's owner. The controller asks it whether the list is open and
     * tells it about button taps and typed hashes.
     */
    interface OnTopicBtnClickListener {
        fun isTopicDialogShowing(): Boolean
        fun onTopicButtonClick()
        fun onTopicTriggered()
    }

    fun setTopicListListener(topicListListener: OnTopicBtnClickListener) {
        this.topicListListener = topicListListener
    }

    /**
     * False when no listener is set.
     */
    fun isTopicDialogShowing(): Boolean {
        return topicListListener?.isTopicDialogShowing() ?: false
    }

    private var visibleChangeListener: OnVisibleChangeListener? = null

    interface OnVisibleChangeListener {
        fun onVisibleChange(isVisible: Boolean)
    }

    fun setOnVisibleChangeListener(listener: OnVisibleChangeListener) {
        visibleChangeListener = listener
    }

    /**
     * Sent with the picture picker intent and used as the key for every click statistic.
     */
    private var privateBusKey: String? = ""
    fun setPrivateBusKey(privateBusKey: String?) {
        this.privateBusKey = privateBusKey
    }

    /**
     * Restyles only on an actual change, and only when a config exists. The page dots keep their
     * drawables until the next page change.
     */
    fun setDarkModeEnable(darkModeEnable: Boolean) {
        if (this.darkModeEnabled != darkModeEnable) {
            CommentLog.d(TAG, "setDarkModeEnable, darkModeEnable="
                    + darkModeEnable)
            this.darkModeEnabled = darkModeEnable

            config?.let {
                initCustomStyle(it)
            }
        }
    }

    /**
     * Statistics are posted only while privateBusKey is non-null. A missing data bundle is
     * replaced by an empty one.
     */
    private fun sendClickStatEvent(event: Class<out BaseEvent>, dataBundle: EventData? = null) {
        privateBusKey?.let {
            EventBus.postKeyed(it, event, dataBundle ?: EventData.obtain())
        }
    }

    /**
     * Visibility and point mode are always switched together.
     */
    private fun setTopicDotVisible(isShow: Boolean) {
        if (isShow) {
            topicDot?.visibility = View.VISIBLE
            topicDot?.setPointMode(1)
        } else {
            topicDot?.visibility = View.GONE
            topicDot?.setPointMode(0)
        }
    }

    // ---------- the names the dialogs bind the views under ----------
    var edtInput: EditText? by this::etContent
    /**
     * This block gives the same fields second names through property delegation, so a view set
     * under either name is the one every method uses.
     */
    var btnSend: View? by this::sendButton
    var emojiListArea: RelativeLayout? by this::emojiPanel
    var recyclerViewEmoji: RelativeLayout? by this::gifPanel
    var ivAddEmoji: ImageView? by this::emojiButton
    var hintLayout: LinearLayout? by this::topicLayout
    var hintIcon: ImageView? by this::topicButton
    var hintRedDot: COUIHintRedDot? by this::topicDot
    var emojiTag: View? by this::quickCommentButton
    var emojiTagLayout: LinearLayout? by this::topicBar
    var emojiTagArea: LinearLayout? by this::toolbarLayout
    var quickEmojiViews: ArrayList<TextView>? by this::toolbarTexts
    var mainLayout: RelativeLayout? by this::bottomBar
    var sendLayout: RelativeLayout? by this::dragBarContainer
    var ivClose: View? by this::dragBar
    var vpContainerEmoji: ViewPager? by this::emojiPager
    var llContainerEmojiPoints: LinearLayout? by this::emojiContainer
    var vpContainerGif: ViewPager? by this::gifPager
    var llContainerGifPoints: LinearLayout? by this::gifContainer
    var ivAddImage: ImageView? by this::picSelectButton
    var addImageLayout: RelativeLayout? by this::picPreviewLayout
    var ivPreview: ImageView? by this::ivPicPreview
    var previewLayout: RelativeLayout? by this::picRemoveLayout
    var previewProgress: View? by this::picPreviewMask
    /**
     * Plain fields with no link to the delegates above; nothing in this controller reads them.
     */
    var emojiTagIcon: ImageView? = null
    var emojiTagText: TextView? = null
    var inputLayout: ViewGroup? = null
    var isMiniDialog = false
    private var atButton: ImageView? = null
    private var atLayout: View? = null
    private var emojiInitialized = false

    /**
     * Java-style accessors and short aliases that forward to the fields and methods above.
     */
    fun getInputEditText() = etContent
    fun setInputEditText(editText: EditText?) { etContent = editText }
    fun getEditText() = etContent
    /**
     * JvmName gives the explicit accessors their own JVM names, so they do not clash with the
     * getter and setter generated for the sendButton property.
     */
    @JvmName("sendButtonView") fun getSendButton() = sendButton
    @JvmName("sendButtonView") fun setSendButton(button: View?) { sendButton = button }
    @JvmName("emojiButtonView") fun setEmojiButton(button: ImageView?) { emojiButton = button }
    fun setEmojiViewPager(pager: ViewPager?) { emojiPager = pager }
    fun setGifLayout(layout: RelativeLayout?) { gifPanel = layout }
    fun setInputContainer(container: ViewGroup?) { inputLayout = container }
    fun getAtButton() = atButton
    fun setAtButton(button: ImageView?) { atButton = button }
    fun getAtLayout() = atLayout
    fun setAtLayout(layout: View?) { atLayout = layout }
    fun getDialogConfig() = config
    fun setDialogConfig(dialogConfig: UnifiedInputDialogConfig?) { config = dialogConfig }
    /**
     * Forwards to setOverlayHint, so the same length cut applies.
     */
    fun setHint(hint: String?) = setOverlayHint(hint)
    fun onGifListLoaded(gifList: ArrayList<String>) = updateGifList(gifList)
    fun onImageSelected(uri: Uri?) = initPicturePreShow(uri)
    fun clearContent() = clearInput()
    fun onDismiss() = cancelInput()
    fun enableSend(enable: Boolean) = setSendEnabled(enable)

    /** An open emoji or gif panel, or the topic list, takes the keyboard's place: its hiding is not a dismiss. */
    fun shouldIgnoreKeyboardHide() = panelShowing || isTopicDialogShowing()

    /**
     * Focusing first closes any open panel before the keyboard is requested.
     */
    fun showSoftInput() {
        focusInput()
        showKeyboard()
    }

    /**
     * Holds only until the next text change: the watcher sets isEnabled again on every edit.
     */
    fun setSendEnabled(enable: Boolean) {
        sendEnabled = enable
        sendButton?.isEnabled = enable
    }

    fun setInputFocusable(focusable: Boolean) {
        etContent?.isFocusable = focusable
        etContent?.isFocusableInTouchMode = focusable
    }

    /**
     * Replaces all the field's input filters with this one length filter.
     */
    fun setMaxLength(maxLength: Int) {
        etContent?.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    /** Builds the emoji pages once, when the dialog's views are bound. */
    fun onShown() {
        if (!emojiInitialized) {
            emojiInitialized = true
            initEmojiView()
        }
    }

    /**
     * An alias; the emoji pages are still built only once.
     */
    fun onDialogShown() = onShown()

    /**
     * Closes the keyboard and panels without saving a draft. That difference from cancelInput is
     * the only one.
     */
    fun onDialogDismiss() {
        hideKeyboard()
        hideEmojiPanel()
        hideGifPanel()
    }

    /**
     * Clears the text and picture first, then closes the keyboard and panels.
     */
    fun onReset() {
        clearInput()
        onDialogDismiss()
    }

    /**
     * Expanding leaves the panels as they are; collapsing closes both.
     */
    fun setExpanded(expanded: Boolean) {
        if (!expanded) {
            hideEmojiPanel()
            hideGifPanel()
        }
    }
}
