/*
 * Builds the comment report screen from a layout. It has a back icon and title on top, report
 * reason items, a footer with a free-text input, and a submit button with a tip line below it. A
 * text watcher on the input sets the submit button's enabled state and color from the typed text
 * and caps the text at 200 characters. Clicking submit asks the BaseReportController whether
 * submission is allowed, then either reports the comment or shows a toast. Views built in code get
 * literal ids 1 to 4 so RelativeLayout rules can place them relative to each other.
 */
package com.heytap.yoli.common.comment.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.util.size
import com.heytap.common.utils.getPx
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.unified.comment.interaction.view.DefaultUnifiedCommentReportView
import com.heytap.yoli.component.extendskt.setMediumTypeface
import com.heytap.yoli.component.utils.ImmersiveUtils
import comment.report.BaseReportController

/**
 * The ResourceType suppression covers the literal view ids assigned below.
 */
@SuppressLint("ResourceType")
class YoliCommentReportView : DefaultUnifiedCommentReportView() {

    /**输入框*/
    var inputEditText: EditText? = null

    /** 提交按钮*/
    var submitButton: TextView? = null

    /** 键盘管理器*/
    var inputMethodManager: InputMethodManager? = null

    /**
     * contentView is replaced only when an activity is available. Otherwise the previous
     * contentView, possibly null, is returned.
     */
    override fun createContentView(): View? {
        val context = mCommentReportController.getActivity()
        if (context != null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.yoli_comment_report_view,
                null, false)
            ImmersiveUtils.applyImmersiveDefault(context)
        }
        return contentView
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun createFooterView(parent: ViewGroup): View {
        val reportContentView = LayoutInflater.from(mCommentReportController.getActivity()).inflate(
            R.layout.yoli_item_comment_report_content, null, false)
        inputEditText = reportContentView.findViewById(R.id.input_edit_text)
        (inputEditText as EditText).setOnTouchListener { v, event -> handleTouch(v, event) }
        inputEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edit: Editable?) {
                val content = "$edit".trim()
                // After trimming, whitespace-only input counts as empty. Emptying the input
                // disables submit only when selectedReasons2 holds exactly one entry. With any
                // other count, the button keeps its current state and color.
                if (content.isEmpty()) {
                    //选择的条目还包含其他选项
                    if ((mCommentReportController as BaseReportController).selectedReasons2.size == 1) {
                        //全部删除，这时候无法提交
                        this@YoliCommentReportView.submitButton?.isEnabled = false
                        this@YoliCommentReportView.submitButton?.setTextColor(Color.parseColor(
                            "#BBC0CB"))
                    }
                } else {
                    // Any non-blank text enables submit and turns its text white, whatever reasons
                    // are selected.
                    this@YoliCommentReportView.submitButton?.isEnabled = true
                    this@YoliCommentReportView.submitButton?.setTextColor(Color.parseColor(
                        "#FFFFFF"))
                    // Example: text reaching 205 trimmed characters keeps the first 200, moves the
                    // cursor to 200 and shows the limit toast. setText fires this watcher again
                    // with 200 characters, which is within the limit, so the loop stops. Because
                    // the trimmed string is written back, leading and trailing spaces are dropped
                    // in this case.
                    if (content.length > 200) {
                        inputEditText?.setText(content.substring(0, 200))
                        inputEditText?.setSelection(200)
                        ToastUtils.showToast(mCommentReportController.getActivity()!!,
                            R.string.yoli_comment_report_input_limited, false)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        return reportContentView
    }

    /**
     * Each reason row is inflated from yoli_comment_report_item_layout without a parent.
     */
    override fun createReportItemView(parent: ViewGroup): View = LayoutInflater.from(
        mCommentReportController.getActivity()).inflate(
        R.layout.yoli_comment_report_item_layout, null, false)

    /**
     * Runs after super.initView. It then looks up the input method service, lifts the reason list
     * and sets the content background.
     */
    override fun initView() {
        super.initView()
        inputMethodManager =
                mCommentReportController.getActivity()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val recycler = recyclerView
        // A negative top margin of getPx(-10f) pulls the reason list upward. Null layout params
        // skip it.
        if (recycler != null) {
            (recycler.layoutParams as RelativeLayout.LayoutParams?)?.topMargin = getPx(-10f)
        }
        val activity = mCommentReportController.getActivity()
        if (activity != null) {
            activity.resources?.getColor(R.color.common_default_background_color)?.let { color ->
                contentView?.setBackgroundColor(color)
            }
        }

    }

    override fun setupBottomContainer(topContainer: RelativeLayout, bottomContainer: RelativeLayout) {
        val context = mCommentReportController.getActivity()
        //提交
        submitButton = TextView(context).apply {
            setText(R.string.comment_report_btn_submit)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            // The button starts disabled, in the same gray the text watcher uses for the disabled
            // state. The watcher enables it once non-blank text is typed.
            setTextColor(Color.parseColor("#BBC0CB"))
            setBackgroundResource(R.drawable.yoli_shape_bg_comment_report_submit)
            isEnabled = false
            gravity = Gravity.CENTER
            layoutParams = RelativeLayout.LayoutParams(getPx(220f), getPx(44f)).apply {
                bottomMargin = getPx(20f)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            setOnClickListener {
                onReportClick(it)
            }
            id = 3
            bottomContainer.addView(this)
        }
        //提示
        TextView(context).apply {
            setText(R.string.comment_report_tips)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(Color.parseColor("#999999"))
            isClickable = false
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = getPx(20f)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                addRule(RelativeLayout.BELOW, 3)
            }
            id = 4
            bottomContainer.addView(this)
        }
    }

    /**
     * Builds the top bar only when an activity is available: a white-tinted back icon with id 1,
     * and the title with id 2 placed to its right.
     */
    override fun setupTopContainer(topContainer: RelativeLayout) {
        //顶部title
        val activity = mCommentReportController.getActivity()
        if (activity != null) {
            val backIcon = ImageView(activity).apply {
                setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.comment_ic_back)?.apply {
                    DrawableCompat.wrap(this)
                    DrawableCompat.setTint(this,
                        ContextCompat.getColor(activity, R.color.common_white_color))
                })
                layoutParams = RelativeLayout.LayoutParams(getPx(24f), getPx(24f)).apply {
                    leftMargin = getPx(20f)
                    topMargin = getPx(23f)
                    bottomMargin = getPx(13f)
                }
                id = 1
                setOnClickListener {
                   onBackClick(it)
                }
                topContainer.addView(this)
            }
            //返回键，标题
            titleView = TextView(activity).apply {
                setTextColor(activity.resources.getColor(R.color.common_white_color))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                setText(R.string.common_video_report)
                setMediumTypeface()
                layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    leftMargin = getPx(14f)
                    topMargin = getPx(23.67f)
                    bottomMargin = getPx(13.67f)
                    // backIcon.id is already 1 here because the icon's apply block ran first.
                    addRule(RelativeLayout.RIGHT_OF, backIcon.id)
                }
                id = 2
            }
            topContainer.addView(titleView)
        }
    }

    /**
     * 按下时禁止父布局拦截触摸事件，抬起时恢复
     */
    private fun handleTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            v.parent.requestDisallowInterceptTouchEvent(true)
        } else if (MotionEvent.ACTION_UP == event.action) {
            v.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false leaves the event to the EditText, so focus and cursor placement still
        // work.
        return false
    }

    private fun onBackClick(v: View) {
        // Back clicks go to the hosting activity's back handling. With no activity, nothing
        // happens.
        mCommentReportController.getActivity()?.onBackPressed()
    }

    private fun onReportClick(v: View) {
        // The button can be enabled by text alone, so BaseReportController.isSubmitEnabled makes
        // the final decision. When it is false, the choose-reason toast is shown instead.
        if ((mCommentReportController as BaseReportController).isSubmitEnabled) {
            mCommentReportController.reportComment()
        } else {
            ToastUtils.showToast(mCommentReportController.getActivity()!!,
                R.string.comment_report_choose_reason, false)
        }
    }
}
