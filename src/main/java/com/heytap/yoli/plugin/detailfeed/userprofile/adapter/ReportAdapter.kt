/*
 * Drives a three-row report form. Row 0 is the title, row 1 a nested list of reasons shown by
 * ReportReasonAdapter, and row 2 the description area with free text plus name, phone and email
 * fields. setData splits the incoming list: the first entry becomes the title row, the last the
 * description row, and those between become reasons. The text watchers and the selected
 * currentReportInfo feed enableSubmit, which publishes submitEnabled for an outside observer of
 * the submit button. The EditText fields are only set once row 2 is bound, so checks before that
 * see null.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.longvideo.detail.widget.dialog.decoration.DividerItemDecoration

import com.garberex.appcompat.edittext.COUIEditText
import com.heytap.browser.video.common.databinding.YoliVideocomReportDescriptionItemBinding
import com.heytap.browser.video.common.databinding.YoliVideocomReportReasonBinding
import com.heytap.browser.video.common.databinding.YoliVideocomReportTitleItemBinding
import com.heytap.common.utils.getDp
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.yoli.commoninterface.userprofile.viewmodel.bean.ReportInfo
import com.heytap.yoli.plugin.detailfeed.userprofile.bean.ReportInfoListWrap
import com.heytap.yoli.plugin.detailfeed.userprofile.utils.trimNotEmpty

/**
 * Adapter,用于举报页面
 */
open class ReportAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val ITEM_TYPE_TITLE = 0
        const val ITEM_TYPE_REASON = 1
        const val ITEM_TYPE_DESCRIPTION = 2
        /**
         * Exceeding this only shows a toast; the text itself is not cut here.
         */
        const val MAX_LENGTH = 400
    }

    /**
     * The selected reason, assigned from outside this class; while it is null, submit depends on
     * the description alone.
     */
    var currentReportInfo: ReportInfo? = null
    var descriptionItemBinding: YoliVideocomReportDescriptionItemBinding? = null
    var editText: EditText? = null // 详细信息的输入框
        private set
    var editName: EditText? = null
        private set
    var editTel: EditText? = null
        private set
    var editEmail: EditText? = null
        private set

    /**
     * Index 0 and index 2 hold a ReportInfo (possibly null), and index 1 holds an ArrayList of the
     * reasons, matching getItemViewType.
     */
    private val dataList = ArrayList<Any?>()

    private var reasonBinding: YoliVideocomReportReasonBinding? = null

    /**
     * Starts false, so submit stays disabled until some input passes enableSubmit.
     */
    val submitEnabled = MutableLiveData(false)
    val scrollToEnd = MutableLiveData<Boolean>()

    class ReportTitleHolder(itemView: View, val binding: YoliVideocomReportTitleItemBinding) : RecyclerView.ViewHolder(itemView)

    class ReportReasonHolder(itemView: View, val binding: YoliVideocomReportReasonBinding) : RecyclerView.ViewHolder(itemView)

    class ReportDescriptionHolder(itemView: View, val binding: YoliVideocomReportDescriptionItemBinding) : RecyclerView.ViewHolder(itemView)

    private fun initTextChangeListener(holder: ReportDescriptionHolder) {
        holder.binding.inputArea.editText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // For example, a 401-character description shows the toast after every further
                // edit, yet the text is kept and enableSubmit still runs.
                if (text != null && text.length > MAX_LENGTH) {
                    ToastUtils.showToast(context.applicationContext, R.string.report_overflow_desc_toast, false)
                }
                enableSubmit(currentReportInfo, editText, editName, editTel, editEmail)
            }

        })

        val editList: List<COUIEditText> = listOf(
            holder.binding.editName.editText,
            holder.binding.editTel.editText,
            holder.binding.editEmail.editText
        )

        // The index ties each watcher to its field, matching the order of editList.
        editList.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Editing a field clears only that field's error. The email field (index 2)
                    // also gets the same box background mode that bind sets for it.
                    when(index) {
                        0 -> {
                            holder.binding.editName.setEnableError(false)
                        }
                        1 -> {
                            holder.binding.editTel.setEnableError(false)
                        }
                        2 -> {
                            holder.binding.editEmail.setEnableError(false)
                            editText.setBoxBackgroundMode(LinearLayout.SHOW_DIVIDER_NONE)
                        }
                    }
                    // After each edit the bottom padding is reset to the 11dp used in
                    // onBindViewHolder.
                    editText.setPadding(0, 0, 0, 11.getDp())
                    enableSubmit()
                }
            })
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_TITLE -> {
                val binding = YoliVideocomReportTitleItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                ReportTitleHolder(binding.root, binding)
            }
            ITEM_TYPE_REASON -> {
                reasonBinding = YoliVideocomReportReasonBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                ReportReasonHolder(reasonBinding!!.root, reasonBinding!!)
            }
            else -> {
                // The watchers are attached here, when the holder is created, rather than in
                // onBindViewHolder, so rebinding the row does not stack duplicate listeners.
                descriptionItemBinding = YoliVideocomReportDescriptionItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                ReportDescriptionHolder(descriptionItemBinding!!.root, descriptionItemBinding!!).also {
                    initTextChangeListener(it)
                }
            }
        }
    }

    /**
     * 外部根据状态，调用启用提交的方法
     */
    fun enableSubmit() {
        // Uses the stored field references, so calls before the description row is bound see null
        // fields and disable submit.
        enableSubmit(currentReportInfo, editText, editName, editTel, editEmail)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
         when (holder) {
            is ReportTitleHolder -> {
                val titleItem = holder.binding
                titleItem.itemTitle.text = context.getString(R.string.yolivideocom_report_title)
            }
            is ReportReasonHolder -> {
                // This unchecked cast relies on setData placing the reason list at index 1.
                val data =
                    dataList[position] as ArrayList<ReportInfo>

                // Each bind builds a new reason adapter. The DividerItemDecoration is added
                // only once per holder.
                val reasonAdapter = ReportReasonAdapter(context, this)
                reasonAdapter.setData(data)

                val settingLayoutManager = LinearLayoutManager(context)
                holder.binding.reportRv.layoutManager = settingLayoutManager
                holder.binding.reportRv.adapter = reasonAdapter
                if (holder.binding.reportRv.itemDecorationCount == 0) {
                    holder.binding.reportRv.addItemDecoration(DividerItemDecoration(context))
                }
            }
            is ReportDescriptionHolder -> { // 处理详细信息区域
                val data = dataList[position] as ReportInfo
                val binding = holder.binding

                val title = binding.descriptionTitle
                // If reportText is null, the title falls back to the default description title
                // string.
                data.reportText?.let {
                    title.text = it
                } ?:let {
                    title.text = context.getString(R.string.report_desc_title_default)
                }

                binding.inputArea.editText.setTextColor(ContextCompat.getColor(context, R.color.color_report_title_font))
                binding.inputArea.editText.setHintTextColor(ContextCompat.getColor(context, R.color.color_report_hint_font))

                val biList = listOf(
                    binding.editName.editText,
                    binding.editTel.editText,
                    binding.editEmail.editText,
                )

                biList.forEachIndexed { index, editText ->
                    (editText.layoutParams as LinearLayout.LayoutParams).apply {
                        this.height = 33.getDp()
                        this.setMargins(0, 2.getDp(), 0, 0)
                        editText.layoutParams = this
                    }
                    editText.setPadding(0, 0, 0, 11.getDp())

                    // Index 2 is the email field, matching the order of biList.
                    if (index == 2) {
                        editText.setBoxBackgroundMode(LinearLayout.SHOW_DIVIDER_NONE)
                    }
                }

                // These references are what enableSubmit checks; they point at the most recently
                // bound description row.
                editText = holder.binding.inputArea.editText
                editName = holder.binding.editName.editText
                editTel = holder.binding.editTel.editText
                editEmail = holder.binding.editEmail.editText
            }
        }
    }

    /**
     * Example: a list of five entries gives rows [entry0, [entry1, entry2, entry3], entry4]. With
     * one entry, the reason list is empty and rows 0 and 2 share that entry. Items are inserted at
     * indices 0–2 without clearing, so a second call pushes the earlier rows to positions 3–5,
     * which getItemViewType treats as description rows.
     */
    fun setData(data: ReportInfoListWrap?) {
        val infoList = data?.list as ArrayList<ReportInfo>?
        dataList.add(0, infoList?.get(0))
        dataList.add(1, ArrayList<ReportInfo>().apply {
            if (infoList != null) {
                // The range stops before size - 1, which keeps the last entry out of the reasons
                // because it fills row 2.
                for (i in 1 until infoList.size - 1) {
                    this.add(infoList[i])
                }
            }
        })
        dataList.add(2, infoList?.get(infoList.size - 1))
    }
    /**
     * 更新“提交”这个按钮的 UI 状态。
     * 外部会监听 submitEnabled 的变化，然后更新按钮的状态。
     */
    private fun enableSubmit(reportInfo: ReportInfo?, editDescT: EditText?, editNameT: EditText?, editTelT: EditText?, editEmailT: EditText?) {
        if (reportInfo == null) {
            // 没有选中任何项时，按钮是否可用取决于描述输入框是否有有效输入。
            submitEnabled.value = (editDescT?.trimNotEmpty() == true)
            return
        }

        // For an ordinary reason, being checked or having a non-blank description is enough. For
        // example, if infringement is checked with the description and name filled but the phone
        // empty, the result is false. The infringement branch reads the editText field instead of
        // editDescT; both callers pass that field, so the two match.
        submitEnabled.value = if (!isInfringement(reportInfo)) {
            reportInfo.isChecked || (editDescT?.trimNotEmpty() == true)
        } else {
            (editText?.trimNotEmpty() == true
                    && editNameT?.trimNotEmpty() == true
                    && editTelT?.trimNotEmpty() == true
                    && editEmailT?.trimNotEmpty() == true)
        }
    }

    /**
     * 判断选中的是否是侵权这个举报理由。当侵权选项被选定的时候，
     * 需要填写的信息比较多（输入框比较多），需要做特定处理
     */
    private fun isInfringement(info: ReportInfo): Boolean {
        // Matches by comparing the displayed reason text with the string resource, so a reason
        // only counts as infringement when it is also checked.
        return context.getString(R.string.infringementof) == info.reportText && info.isChecked
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Every position after 1 maps to the description type, including any extra rows added by
     * repeated setData calls.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ITEM_TYPE_TITLE
            1 -> ITEM_TYPE_REASON
            else -> ITEM_TYPE_DESCRIPTION
        }
    }
}
