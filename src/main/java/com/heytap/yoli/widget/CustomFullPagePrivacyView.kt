/*
 * Builds a full-page statement screen inside this LinearLayout. Each constructor stores the
 * context, inflates a fixed layout into this view, and then fills the title, statement, agreement
 * and button texts from the COUIFullPageStatement styled attributes. Clicks on the confirm, middle
 * and exit buttons are forwarded to whatever ButtonListener is set when the click happens. The
 * height of the scrolling statement area follows the screen orientation, both at inflation and on
 * every configuration change. The view fields stay null until initViews runs, and the public
 * setters use safe calls, so they do nothing before then.
 */
package com.heytap.yoli.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.garberex.appcompat.button.COUIButton
import com.garberex.appcompat.statement.COUIMaxHeightScrollView
import com.garberex.appcompat.textutil.COUIChangeTextUtil
import com.heytap.common.utils.getPx
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.support.appcompat.R

class CustomFullPagePrivacyView : LinearLayout {

    private var layoutInflater: LayoutInflater? = null

    /**
     * Assigned by initAttributes and initAttributesWithStyle before initViews runs; the inflater
     * lookup and the attribute reads go through this field rather than View.getContext().
     */
    private var context: Context? = null

    var appStatementView: TextView? = null //隐私安全声明

    private var appAgreementView: TextView? = null //软件使用协议

    private var confirmButton: COUIButton? = null


    /**
     * Readable from outside but assigned only in initViews; its height is rewritten by
     * updateLayoutForOrientation.
     */
    var scrollTextView: COUIMaxHeightScrollView? = null //软件使用协议外 撑起到的高度
        private set

    private var middleButton: TextView? = null
    private var exitButton: TextView? = null
    private var titleView: TextView? = null

    /**
     * Holds either the style attribute given in XML or the default style attribute;
     * applyStyleColors later resolves whether this id is an attr or a style.
     */
    private var styleAttr = 0

    private var buttonListener: ButtonListener? = null

    /**
     * Each of the three buttons calls exactly one of these methods; with no listener set, clicks
     * are dropped.
     */
    interface ButtonListener {
        fun onBottomButtonClick()

        fun onMiddleButtonClick()

        fun onExitButtonClick()
    }

    @JvmOverloads
    constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyle: Int = R.attr.couiFullPageStatementStyle,
    ) : super(context, attrs, defStyle) {
        initAttributesWithStyle(context, attrs, defStyle)
    }

    /**
     * defStyleRes reaches only the superclass; initAttributesWithStyle reads attributes with
     * defStyleAttr alone and a style resource of 0.
     */
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttributesWithStyle(context, attrs, defStyleAttr)
    }

    /**
     * Does nothing on special-shaped devices. Otherwise, for example, landscape with
     * smallestScreenWidthDp 600 or more gives height getPx(60), landscape below 600 gives
     * getPx(40), and portrait gives getPx(133). Orientation comes from the passed configuration,
     * but the width check uses the current resources configuration.
     */
    private fun updateLayoutForOrientation(configuration: Configuration) {
        if (!isSpecialShapedDevice()) {
            scrollTextView?.let {
                val params = it.layoutParams as LayoutParams
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    params.width = LayoutParams.MATCH_PARENT
                    if (resources.configuration.smallestScreenWidthDp >= 600) {
                        params.height = getPx(60)
                    } else {
                        params.height = getPx(40)
                    }
                    // Reassigning layoutParams is what makes the view re-layout; mutating the
                    // params object alone does not.
                    it.layoutParams = params
                } else {
                    params.width = LayoutParams.MATCH_PARENT
                    params.height = getPx(133)
                    it.layoutParams = params
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    private fun initViews() {
        val inflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater = inflater
        // Passing this as the root attaches the inflated children directly to this view, so the
        // lookups below search this view's own children.
        val contentView = inflater.inflate(2131560210, this) ?: return
        appStatementView = contentView.findViewById<View>(R.id.txt_statement) as TextView
        appAgreementView = contentView.findViewById<View>(R.id.txt_dispense_agreement) as TextView
        // LinkMovementMethod makes ClickableSpans in the agreement text respond to taps, which the
        // SpannableString setter relies on.
        appAgreementView!!.setMovementMethod(LinkMovementMethod.getInstance())
        confirmButton = contentView.findViewById<View>(R.id.btn_confirm) as COUIButton
        scrollTextView = contentView.findViewById<View>(R.id.cmh_scroll_textview) as COUIMaxHeightScrollView
        middleButton = contentView.findViewById<View>(R.id.txt_middle_btn) as TextView
        exitButton = contentView.findViewById<View>(R.id.txt_exit) as TextView
        titleView = contentView.findViewById<View>(R.id.txt_title) as TextView
        scrollTextView?.isNestedScrollingEnabled = true
        val configuration = getContext().resources.configuration
        // Applies the orientation sizing once at inflation; onConfigurationChanged reapplies it
        // afterwards.
        updateLayoutForOrientation(configuration)
        COUIChangeTextUtil.adaptFontSize(appStatementView!!, 2)
        COUIChangeTextUtil.adaptFontSize(appAgreementView!!, 2)
        COUIChangeTextUtil.adaptFontSize(middleButton!!, 4)
        COUIChangeTextUtil.adaptFontSize(exitButton!!, 4)

        // The lambdas read buttonListener at click time, so setButtonListener works whenever it is
        // called.
        confirmButton?.setOnClickListener {
            buttonListener?.onBottomButtonClick()
        }
        middleButton?.setOnClickListener {
            buttonListener?.onMiddleButtonClick()
        }
        exitButton?.setOnClickListener {
            buttonListener?.onExitButtonClick()
        }
    }

    /**
     * Reads attributes with no default style and leaves styleAttr untouched. It sets only the
     * statement, agreement, confirm and exit texts, not the title or colors.
     */
    fun initAttributes(context: Context?, attrs: AttributeSet?) {
        this.context = context
        initViews()
        val obtainStyledAttributes =
            this.context?.obtainStyledAttributes(attrs, com.heytap.yoli.R.styleable.COUIFullPageStatement) ?: return
        val exitButtonText = obtainStyledAttributes.getString(8)
        val bottomText = obtainStyledAttributes.getString(2)
        appStatementView?.text = obtainStyledAttributes.getString(1)
        appAgreementView?.text = obtainStyledAttributes.getString(1)
        // A missing attribute leaves the text from the inflated layout in place.
        if (bottomText != null) {
            confirmButton?.text = bottomText
        }
        if (exitButtonText != null) {
            exitButton?.text = exitButtonText
        }
        // Recycling must come after the last read, since the TypedArray cannot be used afterwards.
        obtainStyledAttributes.recycle()
    }

    fun initAttributesWithStyle(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        this.context = context
        // For example, an XML tag with style="@style/X" gives a nonzero styleAttribute, which is
        // kept; otherwise defStyleAttr is stored.
        styleAttr =
            if (attrs != null && attrs.styleAttribute != 0) attrs.styleAttribute else defStyleAttr
        initViews()
        val obtainStyledAttributes = this.context?.obtainStyledAttributes(
            attrs,
            com.heytap.yoli.R.styleable.COUIFullPageStatement,
            defStyleAttr,
            0
        ) ?: return
        val exitButtonText = obtainStyledAttributes.getString(8)
        val bottomButtonContent = obtainStyledAttributes.getString(2)
        val title = obtainStyledAttributes.getString(7)
        appStatementView?.text = obtainStyledAttributes.getString(1)
        appAgreementView?.text = obtainStyledAttributes.getString(1)
        // The middle and exit buttons start with this fixed color; applyStyleColors can replace it
        // with the styled one.
        val color = resources.getColor(2131102967)
        middleButton?.setTextColor(color)
        exitButton?.setTextColor(color)
        if (bottomButtonContent != null) {
            confirmButton?.text = bottomButtonContent
        }
        if (exitButtonText != null) {
            exitButton?.text = exitButtonText
        }
        if (title != null) {
            titleView?.text = title
        }
        obtainStyledAttributes.recycle()
    }

    /**
     * styleAttr must be a valid resource id, because getResourceTypeName throws
     * Resources.NotFoundException otherwise. An "attr" id is passed as defStyleAttr and a "style"
     * id as defStyleRes; any other type changes nothing. A missing color falls back to 0, which is
     * fully transparent.
     */
    fun applyStyleColors() {
        val typeName = resources.getResourceTypeName(styleAttr)
        var obtainStyledAttributes: TypedArray? = null
        if ("attr" == typeName) {
            obtainStyledAttributes =
                context?.obtainStyledAttributes(null, com.heytap.yoli.R.styleable.COUIFullPageStatement, styleAttr, 0)
        } else if ("style" == typeName) {
            obtainStyledAttributes =
                context?.obtainStyledAttributes(null, com.heytap.yoli.R.styleable.COUIFullPageStatement, 0, styleAttr)
        }
        if (obtainStyledAttributes != null) {
            middleButton?.setTextColor(obtainStyledAttributes.getColor(5, 0))
            exitButton?.setTextColor(obtainStyledAttributes.getColor(5, 0))
            appStatementView?.setTextColor(obtainStyledAttributes.getColor(6, 0))
            obtainStyledAttributes.recycle()
        }
    }

    /**
     * Replaces the title's layout params entirely, so weight or gravity from the layout is lost.
     * Each margin passes through getPx first.
     */
    fun setTitleMargins(startMargin: Int, topMargin: Int, endMargin: Int, bottomMargin: Int) {
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            getPx(startMargin),
            getPx(topMargin),
            getPx(endMargin),
            getPx(bottomMargin)
        )
        titleView?.layoutParams = params
    }

    /**
     * The width is read from a context built for newConfig, so size-qualified dimension resources
     * apply, and any value from setButtonWidth is overwritten.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        confirmButton?.let {
            it.layoutParams?.width = getContext().createConfigurationContext(newConfig).resources.
            getDimensionPixelOffset(R.dimen.coui_full_page_statement_button_width)
        }
        updateLayoutForOrientation(newConfig)
    }

    /**
     * Passing null clears the listener, so button clicks are ignored.
     */
    fun setButtonListener(listener: ButtonListener?) {
        buttonListener = listener
    }

    /**
     * This method and setLegacyFlag have empty bodies and do nothing.
     */
    @Deprecated("")
    fun setContainer(container: View?) {
    }

    @Deprecated("")
    fun setLegacyFlag(flag: Boolean) {
    }

    fun setAppAgreement(agreement: SpannableString?) {
        appAgreementView?.setText(agreement)
    }

    fun setAppAgreement(agreement: String?) {
        appAgreementView?.setText(agreement)
    }

    /**
     * GONE also removes the view from layout, so the space around it collapses.
     */
    fun setAppAgreementVisible(visible: Boolean) {
        if (visible) {
            appAgreementView?.setVisibility(VISIBLE)
        } else {
            appAgreementView?.setVisibility(GONE)
        }
    }

    /**
     * With three nullable overloads, a bare null literal is ambiguous to the Kotlin compiler;
     * callers must pass a typed value.
     */
    fun setAppStatement(sequence: CharSequence?) {
        appStatementView?.setText(sequence)
    }

    fun setAppStatement(agreement: String?) {
        appStatementView?.text = agreement
    }

    fun setAppStatement(agreement: SpannableString?) {
        appStatementView?.setText(agreement)
    }

    fun setAppStatementTextColor(color: Int) {
        appStatementView?.setTextColor(color)
    }

    /**
     * Exposes the agreement view so callers can attach their own click handling.
     */
    val appAgreementClickView: TextView?
        get() = appAgreementView //软件使用协议的view 外部可以点击

    /**
     * Changes the width in place, which takes effect at the next layout pass;
     * onConfigurationChanged later resets it from the dimension resource.
     */
    fun setButtonWidth(width: Int) {
        val layoutParams = confirmButton?.layoutParams
        layoutParams?.width = width
    }

    fun setButtonText(sequence: CharSequence?) {
        confirmButton?.text = sequence
    }

    fun setButtonText(agreement: String?) {
        confirmButton?.text = agreement
    }

    fun setExitButtonText(sequence: CharSequence?) {
        exitButton?.text = sequence
    }

    fun setExitButtonText(agreement: String?) {
        exitButton?.text = agreement
    }

    fun setExitTextColor(color: Int) {
        exitButton?.setTextColor(color)
    }

    fun setStatementMaxHeight(height: Int) {
        scrollTextView?.setMaxHeight(height)
    }

    fun setTitleText(sequence: CharSequence?) {
        titleView?.text = sequence
    }

    /**
     * Setting any text, even null, makes the middle button visible; nothing in this class hides it
     * again.
     */
    fun setMiddleButtonText(sequence: CharSequence?) {
        middleButton?.text = sequence
        middleButton?.visibility = VISIBLE
    }

    fun setMiddleButtonText(agreement: String?) {
        middleButton?.text = agreement
        middleButton?.visibility = VISIBLE
    }
}
